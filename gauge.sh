#!/usr/bin/env bash
# The gauge: compiles every file of the project at once (profile "all") and prints how many
# errors are left, and in which classes. Usage: ./gauge.sh [N rows]
cd "$(dirname "$0")"
mvn -B -q -P all compile -Dmaven.test.skip=true > target/gauge.log 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' target/gauge.log | sed -E 's/^\[ERROR\] ([^:]*)\.java:.*/\1/;s|.*/src/main/java/||;s|.*/stubs/||;s|/|.|g' \
  | sort | uniq -c | sort -rn > target/gauge.txt
echo "errors: $(awk '{s+=$1} END {print s+0}' target/gauge.txt) in $(wc -l < target/gauge.txt) classes"
head -n "${1:-40}" target/gauge.txt
