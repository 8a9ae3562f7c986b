#!/bin/sh
# The start: builds, then boots the app from its manifest under Robolectric against the replacement server
# (stubs/server, started on 127.0.0.1) and prints each screen that shows until the app is idle.
set -e
cd "$(dirname "$0")"
mvn -B -q install -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
