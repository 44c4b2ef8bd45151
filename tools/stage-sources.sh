#!/usr/bin/env bash
# Staged build: copies src/main/java and stubs/ to target/staged-src, leaving out the files listed in
# tools/not-built.txt (paths from the checkout's top, one a line, '#' starts a comment), unless ALL=true.
#   stage-sources.sh BASEDIR BUILD_DIR ALL [LIST]
set -euo pipefail
base=$1 out=$2 all=${3:-false} list=${4:-$1/tools/not-built.txt}
dst="$out/staged-src"
rm -rf "$dst"; mkdir -p "$dst"
skip=$(mktemp)
if [ "$all" != true ]; then sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$list" | sort -u > "$skip"; fi
n=0
for root in src/main/java stubs; do
  [ -d "$base/$root" ] || continue
  while IFS= read -r f; do
    grep -qxF "$root/$f" "$skip" && continue
    mkdir -p "$dst/$(dirname "$f")"; cp "$base/$root/$f" "$dst/$f"; n=$((n + 1))
  done < <(cd "$base/$root" && find . \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##')
done
echo "stage-sources.sh: $n files staged, $(wc -l < "$skip") left out (tools/not-built.txt)"
rm -f "$skip"
