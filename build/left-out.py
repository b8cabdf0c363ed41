#!/usr/bin/env python3
"""Recomputes left-out.txt: compiles (mvn compile), leaves out each file of src/main/java that has
an error, and repeats until the rest compiles. Lines whose reason does not start with AUTO are kept
as they are (pieces, and files left out by hand); the AUTO lines are worked out anew each run.

Usage: build/left-out.py [--keep] [BUILD_DIR]   (run `mvn -Dfetch initialize` once first)
--keep starts from the AUTO lines as they are (quicker, but brings no file back).
"""
import os
import re
import subprocess
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = [a for a in sys.argv[1:] if a != "--keep"]
build = os.path.abspath(args[0]) if args else os.path.join(root, "target")
listing = os.path.join(root, "left-out.txt")
AUTO = "does not compile:"
ERROR = re.compile(r"^\[ERROR\] (/\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\)) (.*)")
NAME = re.compile(r"Unresolved reference '([^']+)'|symbol: +(?:class|variable|method) (\w+)|package ([\w.]+) does not exist")

lines = open(listing).read().splitlines()
kept = [l for l in lines if AUTO not in l and (l.startswith("#") or not l.split()
        or os.path.exists(os.path.join(root, "src/main/java", l.split()[0])))]
auto = {}
if "--keep" in sys.argv:
    for l in lines:
        if AUTO in l:
            path, reason = l.split(None, 1)
            if os.path.exists(os.path.join(root, "src/main/java", path)):
                auto[path] = reason.split(AUTO, 1)[1].strip()
while True:
    with open(listing, "w") as f:
        f.write("\n".join(kept + [f"{p}  {AUTO} {r}" for p, r in sorted(auto.items())]) + "\n")
    run = subprocess.run(["mvn", "-q", "-B", "-o", "compile", f"-Dbuild.dir={build}"], cwd=root,
                         capture_output=True, text=True)
    if run.returncode == 0:
        break
    found, last = {}, None
    for line in run.stdout.splitlines():
        m = ERROR.match(line)
        if m:
            last = m.group(1)
            found.setdefault(last, [])
            line = m.group(2)
        if last:
            n = NAME.search(line)
            if n and n.group(n.lastindex) not in found[last]:
                found[last].append(n.group(n.lastindex))
    prefix = os.path.join(build, "src-included") + "/"
    bad = [p for p in found if not p.startswith(prefix)]
    if bad or not found:
        sys.stdout.write(run.stdout[-6000:])
        sys.exit("errors outside src/main/java: " + ", ".join(bad[:10]))
    for p, names in found.items():
        auto[p[len(prefix):]] = ", ".join(names[:4]) if names else "type errors"
    print(f"{len(found)} more files left out ({len(auto)} in all)", flush=True)
print(f"compiles: {len(auto)} files left out by the compiler, {len(kept)} lines kept")
