#!/usr/bin/env bash
# Adds to build/not-compiling.txt every source file that the compilers refuse, until the build compiles.
# Usage: bash build/fixpoint.sh   (run from the project root; Kotlin first, then javac, repeated)
set -u
cd "$(dirname "$0")/.."
mkdir -p target
for i in $(seq 1 40); do
  mvn -o -q -B compile > target/fixpoint.log 2>&1 && { echo "fixpoint: compiles after $i rounds"; exit 0; }
  bad=$(grep -oE "(file://)?$PWD/target/src-in/[^:]+\.(kt|java)" target/fixpoint.log | sed -E "s#^(file://)?$PWD/target/src-in/##" | sort -u)
  if [ -z "$bad" ]; then echo "fixpoint: build fails with no file named:"; grep -E "ERROR|error" target/fixpoint.log | head -20; exit 1; fi
  echo "round $i: $(echo "$bad" | wc -l) files refused"
  { cat build/not-compiling.txt; echo "$bad"; } | grep -v '^$' | sort -u > target/nc.tmp && mv target/nc.tmp build/not-compiling.txt
done
