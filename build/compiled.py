#!/usr/bin/env python3
"""Prints how many of the first commit's source files the build compiles (those not in build/not-compiling.txt)."""
import os, subprocess
root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
first = [p for p in subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'],
                                   capture_output=True, text=True).stdout.split('\n') if p.endswith(('.java', '.kt'))]
skip = {l.strip() for l in open('build/not-compiling.txt') if l.strip() and not l.startswith('#')}
n = sum(1 for p in first if os.path.exists(p) and p[len('src/main/java/'):] not in skip)
print(f'{n} of {len(first)} first-commit source files compiled')
