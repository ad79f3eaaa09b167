#!/usr/bin/env bash
# Run by Maven (generate-sources). Lays out target/built-src: every file of src/main/java except
# those named on not-built.txt (one "path: reason" a line; the files that do not compile yet).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/built-src
rm -rf "$OUT"; mkdir -p "$OUT"
cut -d: -f1 not-built.txt | sed 's/[[:space:]]*$//' | grep . | sort -u > target/not-built.paths || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#') | sort \
  | comm -23 - target/not-built.paths | while read -r f; do
    d=$OUT/${f#src/main/java/}; mkdir -p "$(dirname "$d")"; ln "$f" "$d" 2>/dev/null || cp "$f" "$d"
  done
echo "built-src: $(find "$OUT" -type f | wc -l) files built, $(wc -l < target/not-built.paths) left out"
