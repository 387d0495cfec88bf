#!/usr/bin/env python3
"""Resources of the build, run by Maven in generate-sources (build/resources.py <project dir>).

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into target/classes
   (where both compilers and the tests see them), its res/ and manifest into target/aar/<name>/.
2. Rewrites the aapt2-only syntax of AAR res that Debian's aapt (v1) refuses.
3. Pins the ids that the first commit's R files give (R.java, R$id.java, ...) in a generated public.xml, for
   each resource that res/ or an AAR defines.
4. Runs aapt over src/main/res and every AAR's res against the framework's res: target/resources.ap_ for
   Robolectric, and target/generated-sources/r with the R class of the app's package and of each package whose
   code names its own R (those packages' first-commit R files are left out of the build: build/left-out.txt).
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
src = os.path.join(root, "src/main/java")
res = os.path.join(root, "src/main/res")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.atlassian.android.confluence.core"
# Pre-AndroidX support libraries (Mosby's dependencies): classes only, their res would shadow AndroidX's.
CLASSES_ONLY = re.compile(r"^(appcompat-v7|support-|animated-vector-drawable|asynclayoutinflater|coordinatorlayout-28|"
                          r"cursoradapter-28|customview-28|documentfile-28|drawerlayout-28|interpolator-28|loader-28|"
                          r"localbroadcastmanager-28|print-28|slidingpanelayout-28|swiperefreshlayout-28|"
                          r"versionedparcelable-28|viewpager-28|runtime-1\.1\.1|livedata|viewmodel-1\.1\.1)")


def stubbed(entry):
    """Whether stubs/ holds the source of this class file (or of the class that it is nested in)."""
    base = os.path.join(root, "stubs", entry[:-len(".class")].split("$")[0])
    return os.path.exists(base + ".java") or os.path.exists(base + ".kt")


def unpack_aars():
    """Unpacks each AAR once (a stamp of the AAR list says when to do it again)."""
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    stamp = hashlib.sha1("\n".join(os.path.basename(a) + str(os.path.getsize(a)) for a in aars).encode()).hexdigest()
    stamp_file = os.path.join(target, "aar", ".stamp")
    classes = os.path.join(target, "classes")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(classes):
        return aars
    shutil.rmtree(os.path.join(target, "aar"), ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar", name)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.endswith("/"):
                    continue
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = os.path.join(out, entry.replace("/", "_"))
                    with open(jar, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith(".kotlin_module"):
                                # the Kotlin compiler finds top-level functions through these; two AARs may
                                # give the same name
                                module = os.path.join(classes, "META-INF", name + "-" + os.path.basename(e))
                                os.makedirs(os.path.dirname(module), exist_ok=True)
                                with open(module, "wb") as f:
                                    f.write(j.read(e))
                                continue
                            if e.endswith("/") or e.startswith("META-INF/") and not e.startswith("META-INF/services/"):
                                continue
                            if e.endswith(".class") and stubbed(e):
                                # a class that a stand-in under stubs/ replaces: the build compiles the stand-in
                                continue
                            j.extract(e, classes)
                elif entry == "AndroidManifest.xml" or entry.startswith("res/") or entry.startswith("assets/"):
                    z.extract(entry, out)
        if not CLASSES_ONLY.match(name) and os.path.isdir(os.path.join(out, "res")):
            rewrite_for_aapt1(os.path.join(out, "res"))
    with open(stamp_file, "w") as f:
        f.write(stamp)
    return aars


def rewrite_for_aapt1(res_dir):
    """aapt2-only syntax, rewritten in place: <id name=""/> items, format= on android: attrs inside a styleable,
    forward @id/ references in layouts."""
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        new = text
        if folder.startswith("values"):
            new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
        elif folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def aar_res_dirs():
    dirs, packages = [], []
    for out in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        name = os.path.basename(out)
        if CLASSES_ONLY.match(name):
            continue
        m = os.path.join(out, "AndroidManifest.xml")
        if not os.path.exists(m):
            continue
        package = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read()).group(1)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            dirs.append(os.path.join(out, "res"))
            packages.append(package)
    return dirs, packages


def compiled_sources():
    """The first-commit files that the build compiles: src/main/java less build/left-out.txt."""
    left = set()
    left_out = os.path.join(root, "build", "left-out.txt")
    if os.path.exists(left_out):
        for line in open(left_out):
            if line.strip() and not line.startswith("#"):
                left.add(os.path.join(root, line.split("\t")[0].strip()))
    for folder in (src, os.path.join(root, "stubs")):
        for dirpath, _, files in os.walk(folder):
            for f in files:
                path = os.path.join(dirpath, f)
                if f.endswith((".kt", ".java")) and path not in left and not is_r_file(f):
                    yield path


def is_r_file(name):
    return re.match(r"R(\$\w+)?(\.\d+)?\.java$", name) is not None


def own_r_packages():
    """Packages whose code names their own R (import of x.R, or R.type.name in package x without an import)."""
    packages = {APP_PACKAGE}
    # the first commit's R files: each package's R is generated in their place
    for path in glob.glob(os.path.join(src, "**", "R*.java"), recursive=True):
        if is_r_file(os.path.basename(path)):
            packages.add(os.path.relpath(os.path.dirname(path), src).replace(os.sep, "."))
    for path in compiled_sources():
        text = open(path, encoding="utf-8", errors="replace").read()
        for m in re.finditer(r"^import\s+([\w.]+)\.R\s*;?\s*$", text, re.M):
            packages.add(m.group(1))
        if re.search(r"(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|styleable|attr|menu|plurals|"
                     r"anim|animator|integer|bool|raw|xml|array|font|navigation|interpolator|fraction)\.", text) \
                and not re.search(r"^import\s+[\w.]+\.R\s*;?\s*$", text, re.M):
            pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
            if pkg:
                packages.add(pkg.group(1))
    return packages


def first_commit_ids():
    """type -> {R name -> id} from the first commit's R files."""
    ids = {}
    for path in glob.glob(os.path.join(src, "**", "R$*.java"), recursive=True):
        kind = re.match(r"R\$(\w+)", os.path.basename(path)).group(1)
        if kind == "styleable":
            continue
        for name, value in re.findall(r"public static (?:final )?int (\w+)\s*=\s*(\d+);", open(path).read()):
            ids.setdefault(kind, {})[name] = int(value)
    return ids


def defined_resources(res_dirs):
    """type -> {R name -> resource name} for what res/ and the AARs define."""
    found = {}
    for d in res_dirs:
        for folder in glob.glob(os.path.join(d, "*")):
            kind = os.path.basename(folder).split("-")[0]
            for path in glob.glob(os.path.join(folder, "*")):
                if kind == "values":
                    text = open(path, encoding="utf-8", errors="replace").read()
                    for tag, name in re.findall(r'<(\w[\w-]*)\b[^>]*?\bname="([^"]+)"', text):
                        t = re.search(r'type="(\w+)"', text[text.find(f'name="{name}"') - 200:][:400]) \
                            if tag == "item" else None
                        kind2 = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                                 "eat-comment": None, "skip": None, "public": None, "enum": None, "flag": None,
                                 "item": t.group(1) if t else None}.get(tag, tag)
                        if kind2 and not name.startswith("android:"):
                            found.setdefault(kind2, {})[name.replace(".", "_")] = name
                    for name in re.findall(r'@\+id/([\w.]+)', text):
                        found.setdefault("id", {})[name] = name
                else:
                    name = os.path.basename(path).split(".")[0]
                    found.setdefault(kind, {})[name] = name
                    if path.endswith(".xml"):
                        for name in re.findall(r'@\+id/([\w.]+)', open(path, encoding="utf-8", errors="replace").read()):
                            found.setdefault("id", {})[name] = name
    return found


# aapt v1 gives attr the package's first type (0x01), where the first commit's R files have anim: these three
# types keep aapt's own ids; every other type keeps the first commit's.
UNPINNED = {"attr", "anim", "animator"}


def write_public_xml(res_dirs, out_dir):
    ids = first_commit_ids()
    defined = defined_resources(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Generated by build/resources.py from the first commit's R files. -->", "<resources>"]
    for kind in sorted(ids):
        if kind in UNPINNED:
            continue
        taken = set()
        for rname, value in sorted(ids[kind].items(), key=lambda kv: kv[1]):
            name = defined.get(kind, {}).get(rname)
            if kind == "id":
                name = name or rname
                lines.append(f'  <item type="id" name="{name}"/>')
            # The first commit's R files give a few values to two names: the first name keeps it.
            if name is None or value in taken:
                continue
            taken.add(value)
            lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "public.xml"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    unpack_aars()
    dirs, aar_packages = aar_res_dirs()
    own = [p for p in sorted(own_r_packages()) if p != APP_PACKAGE]
    app_res = [res] if os.path.isdir(res) else []
    generated = os.path.join(target, "res-public")
    write_public_xml(app_res + dirs, generated)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    # the assets that Robolectric reads (test_config.properties)
    shutil.rmtree(os.path.join(target, "assets"), ignore_errors=True)
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        shutil.copytree(os.path.join(root, "src/main/assets"), os.path.join(target, "assets"))
    os.makedirs(os.path.join(target, "assets"), exist_ok=True)
    extra = sorted(set(aar_packages + own) - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "21", "--target-sdk-version", "29", "-M", manifest]
    for d in [generated] + app_res + dirs:
        cmd += ["-S", d]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "--extra-packages", ":".join(extra), "-J", r_dir,
            "-F", os.path.join(target, "resources.ap_")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stderr[-20000:])
        sys.exit(run.returncode)


if __name__ == "__main__":
    main()
