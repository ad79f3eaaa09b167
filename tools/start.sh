#!/usr/bin/env bash
# The start: tools/start.sh [STEPS-FILE]   (no file: steps from standard input)
# Builds the app (tools/build.sh, tests skipped), starts the stand-ins of stubs/ on this machine
# (backend 18080, LLM 18081, weather 18082, speech 18083), launches MainActivity under Robolectric (the host here) and takes the
# steps (see src/test/java/chat/anai/app/host/HostRun.kt); after each it prints the texts on screen
# and saves target/screens/NN.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/build.sh -q test-compile
mkdir -p target/stubs
# The test JVM's standard input belongs to Maven: read the steps into a file first.
if [[ -n ${1:-} ]]; then STEPS=$(realpath "$1"); else STEPS=$PWD/target/steps.txt; cat > "$STEPS"; fi
javac -d target/stubs stubs/common/Json.java stubs/backend/BackendStub.java stubs/llm/LlmStub.java stubs/weather/WeatherStub.java stubs/speech/SpeechStub.java
java -cp target/stubs BackendStub 18080 & B=$!
java -cp target/stubs LlmStub 18081 & L=$!
java -cp target/stubs WeatherStub 18082 & W=$!
java -cp target/stubs SpeechStub 18083 & P=$!
trap 'kill $B $L $W $P 2>/dev/null' EXIT
sleep 1
rm -rf target/screens
mvn -B -q surefire:test -Dtest=HostRun -Danai.steps="$STEPS" -Danai.backend.url=http://127.0.0.1:18080 -Danai.weather.url=http://127.0.0.1:18082 -Danai.models.url=http://127.0.0.1:18080 -Danai.dashscope.url=http://127.0.0.1:18083 \
  | grep -v -E '^\[(INFO|WARNING)\]'
