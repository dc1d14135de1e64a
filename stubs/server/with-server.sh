#!/bin/bash
# Builds and starts the replacement server (HTTP on SERVER_PORT, default 18080, MQTT on
# SERVER_MQTT_PORT, default 11883), runs the command
# given, then stops the server; exits with the command's status.
set -u
cd "$(dirname "$0")/../.."
PORT=${SERVER_PORT:-18080}
MQTT_PORT=${SERVER_MQTT_PORT:-11883}
mvn -B -q -f stubs/server/pom.xml package || exit 1
java -jar stubs/server/target/replacement-server.jar "$PORT" "$MQTT_PORT" > stubs/server/target/server-$PORT.log 2>&1 &
PID=$!
trap 'kill $PID 2>/dev/null' EXIT
for i in $(seq 1 60); do
  (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break
  sleep 1
done
"$@"
