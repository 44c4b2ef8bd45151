#!/usr/bin/env bash
# The start command: starts the stand-in server (stubs/backend) and the app from its launcher activity
# under Robolectric (src/test/kotlin/host/AppHost.kt), then runs the commands of a file, or of standard
# input, one a line (see AppHost).   bash tools/start.sh [COMMANDS-FILE|-] [maven options]
set -euo pipefail
cd "$(dirname "$0")/.."
f=${1:--}
[ $# -gt 0 ] && shift
if [ "$f" = - ]; then f=$(mktemp); cat > "$f"; fi
mvn -B "$@" test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dhost.commands="$(realpath "$f")" 2>&1 \
  | sed -n '/^> \|^activity: \|^ *fragment: \|^  \[\|^  toast: \|^sms code\|^web login\|^saved \|^no view\|^disabled\|^leaving the app\|^permission asked\|^scanner connected\|^js: \|^  page: \|^no field\|^error: \|^unknown command\|Tests run:\|BUILD\|ERROR/p'
