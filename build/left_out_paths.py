#!/usr/bin/env python3
"""Writes target/left-out-paths.txt and target/left-out-stubs.txt, the paths under src/main/java and stubs/ that
build/left-out.txt names, as Ant's syncs of target/src-subset and target/stubs-subset exclude them."""
import os
import sys

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
lines = [line.split("\t")[0].strip() for line in open(os.path.join(root, "build", "left-out.txt"))]
os.makedirs(os.path.join(root, "target"), exist_ok=True)
for prefix, name in (("src/main/java/", "left-out-paths.txt"), ("stubs/", "left-out-stubs.txt")):
    paths = [p[len(prefix):] for p in lines if p and not p.startswith("#") and p.startswith(prefix)]
    with open(os.path.join(root, "target", name), "w") as f:
        f.write("\n".join(paths) + "\n")
