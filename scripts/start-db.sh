#!/usr/bin/env bash
# Starts the project's own MariaDB server, the stand-in for both high-score servers, on
# 127.0.0.1:$DB_PORT (3407, as in pom.xml) with its data in $DB_DIR. On first start it creates
# highscore_db (MySQL) and highscore_ora (Oracle mode, sql_mode=ORACLE) from src/main/sql and the
# user DB_USER / DB_PASSWORD. Running it again when the server is up does nothing.
set -eu
top=$(cd "$(dirname "$0")/.." && pwd)
port=${DB_PORT:-3407}
dir=${DB_DIR:-/tmp/alredex-mariadb-$port}
sock=$dir/mariadb.sock
client() { mariadb --no-defaults -uroot --socket="$sock" "$@"; }

if client -e 'select 1' >/dev/null 2>&1; then
	exit 0
fi
fresh=no
if [ ! -d "$dir/data/mysql" ]; then
	mkdir -p "$dir/data"
	mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$dir/data" \
		--auth-root-authentication-method=normal --lower-case-table-names=1 >"$dir/install.log"
	fresh=yes
fi
mariadbd --no-defaults --user="$(id -un)" --datadir="$dir/data" --socket="$sock" \
	--port="$port" --bind-address=127.0.0.1 --lower-case-table-names=1 \
	--pid-file="$dir/mariadb.pid" --log-error="$dir/error.log" >/dev/null 2>&1 &
for _ in $(seq 60); do
	client -e 'select 1' >/dev/null 2>&1 && break
	sleep 0.5
done
client -e 'select 1' >/dev/null || { cat "$dir/error.log" >&2; exit 1; }

if [ "$fresh" = yes ]; then
	client -e "CREATE DATABASE highscore_db; CREATE DATABASE highscore_ora;
		CREATE USER 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
		CREATE USER 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
		GRANT ALL ON highscore_db.* TO 'DB_USER'@'127.0.0.1', 'DB_USER'@'localhost';
		GRANT ALL ON highscore_ora.* TO 'DB_USER'@'127.0.0.1', 'DB_USER'@'localhost';"
	client highscore_db <"$top/src/main/sql/mysql/high_score.sql"
	client --init-command="SET sql_mode='ORACLE'" highscore_ora <"$top/src/main/sql/oracle/high_score.sql"
fi
echo "MariaDB is up on 127.0.0.1:$port ($dir)"
