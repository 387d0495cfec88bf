#!/usr/bin/env python3
"""Writes target/left-out-paths.txt, the paths under src/main/java that build/left-out.txt names, as Ant's sync
of target/src-subset excludes them."""
import os
import sys

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
prefix = "src/main/java/"
paths = []
for line in open(os.path.join(root, "build", "left-out.txt")):
    path = line.split("\t")[0].strip()
    if path and not path.startswith("#") and path.startswith(prefix):
        paths.append(path[len(prefix):])
os.makedirs(os.path.join(root, "target"), exist_ok=True)
with open(os.path.join(root, "target", "left-out-paths.txt"), "w") as f:
    f.write("\n".join(paths) + "\n")
