#!/usr/bin/env bash
# 用 gcc 编译 stubs/ 下基金本地库的替身到 target/stubs（jna.library.path 指向这里）
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/stubs
gcc -shared -fPIC -O2 -DGAME=10001 -o target/stubs/libfund73010001.so stubs/fund_pool.c -lm
gcc -shared -fPIC -O2 -DGAME=10003 -o target/stubs/libfund73010003.so stubs/fund_pool.c -lm
gcc -shared -fPIC -O2 -o target/stubs/libfund73010033.so stubs/fund73010033.c -lm
gcc -shared -fPIC -O2 -o target/stubs/libfund73010034.so stubs/fund73010034.c
