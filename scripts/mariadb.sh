#!/usr/bin/env bash
# 安装（缺少时）并启动 MariaDB，建库建用户，加载 src/main/resources/schema.sql；可重复执行
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start >/dev/null
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS ltto DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'ltto'@'localhost' IDENTIFIED BY 'ltto';
GRANT ALL ON ltto.* TO 'ltto'@'localhost';
SQL
mariadb -uroot ltto < src/main/resources/schema.sql
