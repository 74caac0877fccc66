#!/usr/bin/env bash
# Starts the project's two database servers on 127.0.0.1, each with the user DB_USER / DB_PASSWORD:
# - MySQL 5.5.9 from the Maven artifact mysql:mysql-connector-mxj-db-files (its server build is for
#   Linux x86_64 only) on $MYSQL_PORT (3408, as in pom.xml) with highscore_db, files in $MYSQL_DIR;
# - Debian's MariaDB, the stand-in for the Oracle server, on $DB_PORT (3407) with highscore_ora in
#   Oracle mode (sql_mode=ORACLE), files in $DB_DIR.
# On first start it creates the databases from src/main/sql. Running it again when both are up does
# nothing.
set -eu
top=$(cd "$(dirname "$0")/.." && pwd)
port=${DB_PORT:-3407}
dir=${DB_DIR:-/tmp/alredex-mariadb-$port}
mysql_port=${MYSQL_PORT:-3408}
mysql_dir=${MYSQL_DIR:-/tmp/alredex-mysql-$mysql_port}
mysqld=$mysql_dir/5-5-9/Linux-x86_64/mysqld
# client SERVER_DIR ARGS...: the MariaDB client as root on the server's socket
client() { mariadb --no-defaults -uroot --socket="$1/server.sock" "${@:2}"; }
up() { client "$1" -e 'select 1' >/dev/null 2>&1; }
wait_up() {
	for _ in $(seq 60); do
		up "$1" && return 0
		sleep 0.5
	done
	cat "$1/error.log" >&2
	return 1
}
# create_db SERVER_DIR DATABASE SCHEMA [CLIENT OPTION]: the database, its schema and the user
create_db() {
	client "$1" -e "CREATE DATABASE $2;
		CREATE USER 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
		CREATE USER 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
		GRANT ALL ON $2.* TO 'DB_USER'@'127.0.0.1', 'DB_USER'@'localhost';"
	client "$1" ${4:+"$4"} "$2" <"$top/$3"
}

if ! up "$mysql_dir"; then
	fresh=no
	if [ ! -d "$mysql_dir/data/mysql" ]; then
		mkdir -p "$mysql_dir/data"
		(cd "$top" && mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.11.0:unpack \
			-Dartifact=mysql:mysql-connector-mxj-db-files:5.0.12 -DoutputDirectory="$mysql_dir" \
			-Dmdep.unpack.includes='5-5-9/Linux-x86_64/mysqld,5-5-9/*_dir.jar')
		chmod +x "$mysqld"
		(cd "$mysql_dir" && jar xf 5-5-9/share_dir.jar share)
		(cd "$mysql_dir/data" && jar xf ../5-5-9/data_dir.jar mysql performance_schema)
		fresh=yes
	fi
	"$mysqld" --no-defaults --user="$(id -un)" --basedir="$mysql_dir" --datadir="$mysql_dir/data" \
		--lc-messages-dir="$mysql_dir/share" --socket="$mysql_dir/server.sock" --port="$mysql_port" \
		--bind-address=127.0.0.1 --pid-file="$mysql_dir/server.pid" --log-error="$mysql_dir/error.log" \
		>/dev/null 2>&1 &
	wait_up "$mysql_dir"
	[ "$fresh" = no ] || create_db "$mysql_dir" highscore_db src/main/sql/mysql/high_score.sql
	echo "MySQL is up on 127.0.0.1:$mysql_port ($mysql_dir)"
fi

if ! up "$dir"; then
	fresh=no
	if [ ! -d "$dir/data/mysql" ]; then
		mkdir -p "$dir/data"
		mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$dir/data" \
			--auth-root-authentication-method=normal --lower-case-table-names=1 >"$dir/install.log"
		fresh=yes
	fi
	mariadbd --no-defaults --user="$(id -un)" --datadir="$dir/data" --socket="$dir/server.sock" \
		--port="$port" --bind-address=127.0.0.1 --lower-case-table-names=1 \
		--pid-file="$dir/server.pid" --log-error="$dir/error.log" >/dev/null 2>&1 &
	wait_up "$dir"
	[ "$fresh" = no ] || create_db "$dir" highscore_ora src/main/sql/oracle/high_score.sql \
		--init-command="SET sql_mode='ORACLE'"
	echo "MariaDB is up on 127.0.0.1:$port ($dir)"
fi
