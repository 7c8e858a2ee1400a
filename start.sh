#!/bin/sh
# Starts the app under Robolectric against the stand-in server and feeds it keys:
#   ./start.sh [key ...]   keys: up down left right enter back text:WORDS wait:SECONDS
# After each key target/start/ holds a screenshot (NN-key.png) and the screen's texts (NN-key.txt);
# target/start/requests.log is the stand-in server's request log.
set -e
cd "$(dirname "$0")"
out=target/start
rm -rf "$out" && mkdir -p "$out/server"
javac -d "$out/server" stubs/server/java/stub/server/*.java
java -cp "$out/server" stub.server.StubServer 0 stubs/server/data "$out/requests.log" > "$out/server.out" &
server=$!
trap 'kill $server' EXIT
while [ ! -s "$out/server.out" ]; do sleep 0.2; done
url=$(head -n 1 "$out/server.out")
keys=$(printf '%s|' "$@")
mvn -B -ntp test -Dtest=Launcher -Dapp.server="$url" -Dkeys="$keys" > "$out/mvn.log" 2>&1 || { tail -n 60 "$out/mvn.log"; exit 1; }
grep -A 10000 '^== 00-start' "$out/mvn.log" | grep -v '^\[' || true
echo "screenshots and texts: $out/"
