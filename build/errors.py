#!/usr/bin/env python3
"""Tries to compile every first-commit file (all but the R files and the "for good: " entries of
build/left-out.txt) and lists the compilers' errors by file (run from the project's root):

    python3 build/errors.py [part or path prefix]

It builds a copy of the project under target/errors-build, so the build's own target/ stays as it is, and writes
target/errors/<part>.txt, a file a part (parts from ../shared/parts.txt where it exists). javac's errors show only
once the Kotlin sources compile, since the Java sources need the Kotlin classes.
"""
import os
import re
import shutil
import subprocess
import sys

ROOT = os.getcwd()
COPY = os.path.join(ROOT, "target", "errors-build")
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? (.*)$")


def parts():
    rules = []
    table = os.path.join(ROOT, "..", "shared", "parts.txt")
    if os.path.exists(table):
        for line in open(table):
            if line.strip() and not line.startswith("#"):
                part, prefix = line.split()
                rules.append(("src/main/java/" + prefix, part))
    return sorted(rules, key=lambda r: -len(r[0]))


def main():
    os.makedirs(COPY, exist_ok=True)
    for name in ("pom.xml", "build", "src", "stubs"):
        dest = os.path.join(COPY, name)
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        if os.path.isdir(name):
            shutil.copytree(name, dest)
        elif os.path.exists(name):
            shutil.copy(name, dest)
    left = os.path.join(COPY, "build", "left-out.txt")
    kept = [line for line in open(left) if "\tfor good: " in line or "aapt generates" in line]
    with open(left, "w") as f:
        f.writelines(kept)
    aars = os.path.join(ROOT, "target", "aars")
    if os.path.isdir(aars) and not os.path.exists(os.path.join(COPY, "target", "aars")):
        os.makedirs(os.path.join(COPY, "target"), exist_ok=True)
        shutil.copytree(aars, os.path.join(COPY, "target", "aars"))
    run = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=COPY, capture_output=True, text=True)
    errors = {}
    for line in run.stdout.splitlines():
        m = ERROR.match(line)
        if m:
            path = os.path.relpath(m.group(1), COPY).replace("target/src-subset/", "src/main/java/", 1).replace(
                "target/stubs-subset/", "stubs/", 1)
            errors.setdefault(path, []).append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
    if run.returncode != 0 and not errors:
        sys.stderr.write(run.stdout[-6000:])
        sys.exit("the build failed before the compilers")
    rules = parts()
    out_dir = os.path.join(ROOT, "target", "errors")
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(out_dir)
    by_part = {}
    for path in sorted(errors):
        part = next((p for prefix, p in rules if path.startswith(prefix)), "all")
        by_part.setdefault(part, []).append(path)
    for part, paths in by_part.items():
        with open(os.path.join(out_dir, part + ".txt"), "w") as f:
            for path in paths:
                for message in errors[path]:
                    f.write(f"{path}:{message}\n")
    wanted = sys.argv[1] if len(sys.argv) > 1 else None
    for part, paths in sorted(by_part.items()):
        shown = [p for p in paths if not wanted or part == wanted or p.startswith(wanted)]
        if shown:
            print(f"{part}: {len(shown)} files with errors ({out_dir}/{part}.txt)")
            if wanted:
                for p in shown:
                    print(f"  {p}: {errors[p][0]}")
    print("the build compiles" if run.returncode == 0 else f"{len(errors)} files with errors")


if __name__ == "__main__":
    main()
