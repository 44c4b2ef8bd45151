#!/usr/bin/env bash
# Full-compile mode: builds every source file (tools/not-built.txt ignored) and prints the errors by
# file, then a count of errors per file. kotlinc reports the Kotlin files; while it fails, javac is
# run on its own over every Java file (against the staged build's classes) so that their errors show too.
#   bash tools/full-compile.sh [maven options]      (full log: target/full-compile.log)
set -uo pipefail
cd "$(dirname "$0")/.."
log=target/full-compile.log; mkdir -p target
mvn -B "$@" compile -Dstage.all=true > "$log" 2>&1
grep -E '^\[ERROR\] /' "$log" | sed -E "s#^\[ERROR\] $PWD/target/staged-src/##" > target/full-errors.txt
if grep -q "kotlin-maven-plugin:[^ ]*:compile (compile) .*failure" "$log" && [ -d target/kotlin-classes ]; then
  mvn -B -q "$@" dependency:build-classpath -Dmdep.outputFile=target/classpath.txt > /dev/null 2>&1
  find target/staged-src -name '*.java' > target/java-sources.txt
  rm -rf target/full-javac; mkdir -p target/full-javac
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d target/full-javac \
    -cp "target/classes:target/kotlin-classes:$(cat target/classpath.txt)" @target/java-sources.txt 2>&1 \
    | grep -E '\.java:[0-9]+: error' | sed -E "s#^target/staged-src/##" >> target/full-errors.txt
fi
cat target/full-errors.txt
echo "== errors per file (file, count) =="
sed -E 's#^([^:]+\.(kt|java)).*#\1#' target/full-errors.txt | sort | uniq -c | sort -rn | awk '{print $2, $1}'
echo "== $(sed -E 's#^([^:]+\.(kt|java)).*#\1#' target/full-errors.txt | sort -u | grep -c .) files with errors"
