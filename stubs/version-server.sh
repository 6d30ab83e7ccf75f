#!/bin/sh
# Stand-in for the app's version server: serves the version document given as the one argument,
# e.g. '{"version": "1.0", "link": "http://localhost/app.apk"}', at /version.json on port 8080,
# through python3's http.server.
dir=$(mktemp -d)
printf '%s' "$1" > "$dir/version.json"
exec python3 -m http.server 8080 --bind 127.0.0.1 --directory "$dir"
