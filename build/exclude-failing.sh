#!/usr/bin/env bash
# Compiles the app and adds every first-commit file that fails to compile to 001_com/exclude.txt (below the
# "# --- auto ---" line), again and again until the rest compiles. --retry first empties that section, so that
# files whose missing pieces now exist come back in. Other builds may run beside it with APP_OUT=<dir>.
set -uo pipefail
top="$(cd "$(dirname "$0")/.." && pwd)"; cd "$top"
ex=001_com/exclude.txt; out="${APP_OUT:-target}"
grep -q '^# --- auto ---$' "$ex" || echo '# --- auto ---' >> "$ex"
if [ "${1:-}" = --retry ]; then sed -i '/^# --- auto ---$/q' "$ex"; fi
for round in $(seq 1 40); do
  log="001_com/$out/exclude-round.log"; mkdir -p "001_com/$out"
  mvn -o -B -pl 001_com compile -Dkapt.phase=none -Dapp.out="$out" > "$log" 2>&1 && { echo "round $round: compiles"; exit 0; }
  new=$(grep -oE "staged-src/[^ :]+\.(kt|java)" "$log" | sed 's#^staged-src/##' | sort -u | while read -r f; do
          [ -f "stubs/src/main/java/$f" ] || echo "$f"; done)
  stub=$(grep -oE "staged-src/[^ :]+\.(kt|java)" "$log" | sed 's#^staged-src/##' | sort -u | while read -r f; do
          [ -f "stubs/src/main/java/$f" ] && echo "$f"; done)
  if [ -n "$stub" ]; then echo "stand-ins fail to compile:"; echo "$stub"; grep -E "ERROR.*stubs|staged-src/($(echo $stub | tr ' ' '|'))" "$log" | head -40; exit 1; fi
  if [ -z "$new" ]; then echo "round $round: fails, but names no file:"; grep -E "ERROR|error:" "$log" | head -40; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) files out"
  echo "$new" >> "$ex"
done
