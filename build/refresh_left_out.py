#!/usr/bin/env python3
"""Refreshes build/left-out.txt from the compilers' errors (run from the project's root):

    python3 build/refresh_left_out.py [--keep]

It starts from every first-commit file in the build (with --keep, from the current list), compiles, and takes out
each file that the Kotlin compiler or javac refuses, with its first error as the reason, together with the files
that name a class of a file taken out; then it compiles again, until the build passes. The first commit's R files
stay out (the R classes that aapt generates stand in their place), and so do the entries whose reason begins with
"for good: ". Every error seen is written to
target/compile-errors.txt.
"""
import os
import re
import shutil
import subprocess
import sys

ROOT = os.getcwd()
LEFT_OUT = os.path.join(ROOT, "build", "left-out.txt")
SRC = "src/main/java/"
FOR_GOOD = "for good: "
R_REASON = "the R class that aapt generates from res/ stands in its place (build/resources.py pins its ids)"
KOTLIN_ERROR = re.compile(r"^\[ERROR\] (?:e: )?file://(/\S+?\.kt):(\d+):(\d+) (.*)$")
JAVA_ERROR = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$")
DECLARATION = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|inline|value|"
                         r"annotation|static|fun)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+([A-Z]\w*)", re.M)


def read_left_out():
    entries = {}
    if os.path.exists(LEFT_OUT):
        for line in open(LEFT_OUT):
            if line.strip() and not line.startswith("#"):
                path, _, reason = line.rstrip("\n").partition("\t")
                entries[path.strip()] = reason.strip()
    return entries


def write_left_out(entries):
    with open(LEFT_OUT, "w") as f:
        f.write("# First-commit files that the build leaves out: path<TAB>why. Written by build/refresh_left_out.py.\n")
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def is_r_file(path):
    return re.match(r"R(\$\w+)?(\.\d+)?\.java$", os.path.basename(path)) is not None


def first_commit_files():
    first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
    out = subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"], capture_output=True, text=True)
    return [p for p in out.stdout.split("\n") if p]


def compile_errors():
    """Runs the build's compile phase; returns {source path: [messages]} and whether it passed."""
    env = dict(os.environ)
    # classes of files taken out in an earlier round must not stay behind to satisfy their callers
    shutil.rmtree(os.path.join(ROOT, "target", "classes", "com", "atlassian"), ignore_errors=True)
    run = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True, env=env)
    errors = {}
    for line in run.stdout.splitlines():
        m = KOTLIN_ERROR.match(line) or JAVA_ERROR.match(line)
        if not m:
            continue
        path = os.path.relpath(m.group(1), ROOT)
        path = path.replace("target/src-subset/", SRC, 1).replace("target/stubs-subset/", "stubs/", 1)
        errors.setdefault(path, []).append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
    if run.returncode != 0 and not errors:
        sys.stderr.write(run.stdout[-6000:])
        sys.exit("the build failed with no compiler error to act on")
    return errors, run.returncode == 0


def index_sources(paths):
    """package and declared class names of each source file."""
    info = {}
    for path in paths:
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8", errors="replace").read()
        pkg = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        info[path] = (pkg.group(1) if pkg else "", set(DECLARATION.findall(text)), text)
    return info


def dependents(removed, info):
    """Files that name a class declared in a removed file: by import, or in the same package."""
    by_name = {}
    for path in removed:
        if path in info:
            pkg, names, _ = info[path]
            for name in names:
                by_name.setdefault(name, set()).add(pkg)
    found = {}
    if not by_name:
        return found
    token = re.compile(r"\b(" + "|".join(sorted(map(re.escape, by_name))) + r")\b")
    for path, (pkg, _, text) in info.items():
        if path in removed:
            continue
        for m in token.finditer(text):
            name = m.group(1)
            pkgs = by_name[name]
            if pkg in pkgs or any(re.search(rf"^import\s+{re.escape(p)}\.({name}\b|\*)", text, re.M) for p in pkgs):
                found[path] = f"needs {name}, which is left out"
                break
    return found


def main():
    entries = read_left_out()
    files = first_commit_files()
    fixed = {p: R_REASON for p in files if is_r_file(p) and os.path.exists(p)}
    # files kept out for good, each with why (README lists them)
    fixed.update({p: r for p, r in entries.items() if r.startswith(FOR_GOOD) and os.path.exists(p)})
    current = {p: r for p, r in entries.items() if p not in fixed and os.path.exists(p)} if "--keep" in sys.argv else {}
    # new files (stand-ins under stubs/, classes written for the gaps) go out too while they fail
    added = subprocess.run(["git", "ls-files", "--others", "--cached", "--exclude-standard", SRC, "stubs"],
                           capture_output=True, text=True).stdout.split()
    info = index_sources(sorted(set(p for p in files + added if not is_r_file(p))))
    seen = {}
    for round_number in range(1, 40):
        write_left_out({**current, **fixed})
        errors, passed = compile_errors()
        for path, messages in errors.items():
            seen.setdefault(path, messages)
        outside = [p for p in errors if not p.startswith((SRC, "stubs/"))]
        if outside:
            sys.exit("errors outside src/main/java and stubs/, mend them first: " + ", ".join(outside[:20]))
        print(f"round {round_number}: {len(errors)} files with errors, {len(current)} left out before", flush=True)
        if passed:
            break
        new = {p: errors[p][0] for p in errors if p not in fixed}
        # a Java file's errors can be caused by a Kotlin file: both go out
        closure = dict(new)
        while True:
            more = dependents(set(current) | set(closure), info)
            more = {p: r for p, r in more.items() if p not in closure and p not in current and p not in fixed}
            if not more:
                break
            closure.update(more)
        current.update(closure)
    write_left_out({**current, **fixed})
    os.makedirs("target", exist_ok=True)
    with open("target/compile-errors.txt", "w") as f:
        for path in sorted(seen):
            for message in seen[path]:
                f.write(f"{path}:{message}\n")
    first = set(files)
    out = [p for p in {**fixed, **current} if p in first]
    print(f"{len(files) - len(out)} of the {len(files)} first-commit files compile; {len(out)} left out, "
          f"{len(fixed)} of them for good; {len([p for p in current if p not in first])} new files left out")


if __name__ == "__main__":
    main()
