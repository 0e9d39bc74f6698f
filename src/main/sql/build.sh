#!/bin/sh
# Rebuilds the databases in src/main/assets from the .sql files beside this script (needs sqlite3).
cd "$(dirname "$0")"
for f in *.sql; do
  db=../assets/${f%.sql}.db
  rm -f "$db" && sqlite3 "$db" < "$f"
done
