#!/usr/bin/env bash
# 启动测试所需的服务，然后构建并运行全部测试
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
bash scripts/stubs.sh
bash scripts/cassandra.sh
mvn -B -q test
