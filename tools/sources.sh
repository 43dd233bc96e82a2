#!/usr/bin/env bash
# sources.sh SRC DEST LIST... : copy the source tree SRC, and the stand-ins for SDKs no registry serves
# (stubs/sdk/java), to DEST, leaving out each path in LIST (paths relative to SRC, from pom.xml's
# excluded.sources: files that do not compile yet).
set -euo pipefail
src="$1"; dest="$2"; shift 2
rm -rf "$dest"; mkdir -p "$dest"
cp -r "$src/." "$dest/"
sdk="$(dirname "$0")/../stubs/sdk/java"
if [ -d "$sdk" ]; then cp -r "$sdk/." "$dest/"; fi
n=0
for p in $*; do
  [ -e "$dest/$p" ] || { echo "sources.sh: excluded path not found: $p" >&2; exit 1; }
  rm -rf "$dest/$p"; n=$((n+1))
done
echo "sources: $(find "$dest" -name '*.kt' -o -name '*.java' | wc -l) files, $n paths left out"
