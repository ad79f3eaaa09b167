#!/usr/bin/env bash
# Rewrites the "Left out" section at the end of README.md from not-built.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
sed -i '/^## Left out/,$d' README.md
{ echo "## Left out"
  echo
  echo "First-commit files that do not compile yet, $(grep -c . not-built.txt) of them (from \`not-built.txt\`: the file and the first error that keeps it out):"
  echo
  sed -E 's/^src\/main\/java\///; s/^([^:]+): (.*)$/- `\1`: \2/' not-built.txt; } >> README.md
