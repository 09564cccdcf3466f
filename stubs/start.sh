#!/bin/bash
# Start: runs the stand-in backend (stubs/backend.py) on this machine, points the remote-config
# stand-in at it, and runs the app from its launcher activity under Robolectric (class Start).
# Usage: stubs/start.sh VERSION IS_DISMISS [skip|install|-] [PUSH_DATA]
set -e
cd "$(dirname "$0")/.."
port=${PORT:-8765} url=http://127.0.0.1:${PORT:-8765}/
mkdir -p target && echo "stand-in apk" > target/jet.apk
printf 'update_v2_url=%s\nupdate_push_url=%spush\nserverv7_url=%s\n' $url $url $url > target/remote.properties
python3 stubs/backend.py $port "$1" "$2" target/jet.apk > target/backend.log 2>&1 &
trap "kill $!" EXIT
mvn -q -B test -Dtest=Start -Dremote.config="$PWD/target/remote.properties" -Dpress="${3:--}" -DpushData="$4"
echo "Backend:" && cat target/backend.log
