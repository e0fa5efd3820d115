#!/usr/bin/env bash
# 用 Maven 取 Cassandra 服务端(org.apache.cassandra:cassandra-all)，在本机 127.0.0.1:9042 单独的 JVM 里启动
# （配置 cassandra/，数据中心 DC1，数据在 target/cassandra），等它应答后通过驱动加载 src/main/resources/cassandra.cql；可重复执行
set -euo pipefail
cd "$(dirname "$0")/.."
up() { (exec 3<>/dev/tcp/127.0.0.1/9042) 2>/dev/null; }
if ! up; then
	[ -d cassandra/target/dependency ] || mvn -q -B -f cassandra/pom.xml dependency:copy-dependencies -DincludeScope=runtime
	mkdir -p target/cassandra
	setsid nohup java -Xmx1G --add-opens java.base/sun.nio.ch=ALL-UNNAMED --add-opens java.base/jdk.internal.ref=ALL-UNNAMED \
		--add-opens java.base/java.io=ALL-UNNAMED -Dcassandra.config="file:$PWD/cassandra/cassandra.yaml" \
		-Dcassandra.storagedir="$PWD/target/cassandra" -Dcassandra-foreground=yes -cp "cassandra:cassandra/target/dependency/*" \
		org.apache.cassandra.service.CassandraDaemon > target/cassandra/cassandra.log 2>&1 < /dev/null &
	for i in $(seq 180); do up && break; sleep 1; done
	up || { tail -50 target/cassandra/cassandra.log; exit 1; }
fi
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "$(cat target/cp.txt)" scripts/LoadCql.java src/main/resources/cassandra.cql src/main/resources/cassandra.properties
