#!/usr/bin/env bash
# One command on a fresh machine: tools/build.sh [Maven goals and options]; no goal means "test".
# Options (arguments that start with -) go to tools/aar-prepare.sh's Maven calls as well.
set -euo pipefail
cd "$(dirname "$0")/.."
opts=(); goals=0
for a in "$@"; do if [[ $a == -* ]]; then opts+=("$a"); else goals=$((goals + 1)); fi; done
bash tools/aar-prepare.sh ${opts[@]+"${opts[@]}"}
[[ $goals -gt 0 ]] || set -- "$@" test
exec "${MVN:-mvn}" -B "$@"
