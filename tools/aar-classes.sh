#!/usr/bin/env bash
# aar-classes.sh LIST DEST ASM_CLASSPATH : unzip classes.jar and libs/*.jar of every AAR in LIST (a ':'-separated
# list written by maven-dependency-plugin:build-classpath) into the directory DEST.
set -euo pipefail
list="$1"; dest="$2"; ASM_CP="$3"; tmp="$(dirname "$list")/aar-jars"
mkdir -p "$dest" "$tmp"
uz() { local rc=0; unzip -q -o "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip failed ($rc): $*" >&2; return 1; }; }
n=0
for aar in $(tr ':' '\n' < "$list" | sed '/^$/d'); do
  d="$tmp/$(basename "$aar" .aar)"; rm -rf "$d"; mkdir -p "$d"
  uz "$aar" 'classes.jar' 'libs/*.jar' -d "$d"
  out="$dest"
  # libraries built on the old support library are unpacked apart and mapped onto AndroidX (tools/Jetify.java)
  case "$aar" in */material-dialogs/*|*/materialprogressbar/*) out="$d/jetify"; rm -rf "$out";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then uz "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'; fi
  done
  if [ "$out" != "$dest" ]; then
    java -cp "$ASM_CP" "$(dirname "$0")/Jetify.java" "$out"
    cp -r "$out/." "$dest/"
  fi
  n=$((n+1))
done
echo "aar-classes: unpacked $n AARs into $dest"
