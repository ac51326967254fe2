#!/usr/bin/env bash
# Compiles the app and adds every first-commit file that fails to compile to 001_com/exclude.txt (below the
# "# --- auto ---" line), again and again until the rest compiles; it stops at a failing file that the first
# commit doesn't have (stand-ins and new code must compile). --retry first empties that section, so that files
# whose missing pieces now exist come back in. Other builds may run beside it with APP_OUT=<dir>;
# EXCLUDE=<file> works on another list.
set -uo pipefail
top="$(cd "$(dirname "$0")/.." && pwd)"; cd "$top"
ex="$(realpath "${EXCLUDE:-001_com/exclude.txt}")"; out="${APP_OUT:-target}"; first="001_com/$out/first-commit-files.txt"
mkdir -p "001_com/$out"
git ls-tree -r --name-only cfb17c2 | sed -E 's#^00[12]_[a-z]+/src/main/java/##' | sort > "$first"
grep -q '^# --- auto ---$' "$ex" || echo '# --- auto ---' >> "$ex"
if [ "${1:-}" = --retry ]; then sed -i '/^# --- auto ---$/q' "$ex"; fi
for round in $(seq 1 60); do
  log="001_com/$out/exclude-round.log"
  mvn -o -B -pl 001_com compile -Dkapt.phase=none -Dapp.out="$out" -Dexclude.file="$ex" > "$log" 2>&1 && { echo "round $round: compiles"; exit 0; }
  failing=$(grep -oE "staged-src/[^ :]+\.(kt|java)" "$log" | sed 's#^staged-src/##' | sort -u)
  new=$(comm -12 <(echo "$failing") "$first")
  own=$(comm -23 <(echo "$failing") "$first")
  if [ -n "$own" ]; then echo "files outside the first commit fail to compile:"; echo "$own"
    grep -E "ERROR" "$log" | grep -F "$(echo "$own" | head -5)" | head -40; exit 1; fi
  if [ -z "$new" ]; then echo "round $round: fails, but names no file:"; grep -E "ERROR|error:" "$log" | head -40; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) files out"
  echo "$new" >> "$ex"
done
