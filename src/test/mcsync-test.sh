#!/bin/sh
# Plays player actions and API calls on the stand-in server.
cd "$(dirname "$0")/../.." && mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
cp=$PWD/target/classes:$(cat target/cp)
cd "$(mktemp -d)" && mkdir config && mkfifo console
printf 'apiToken=t0k\ncommandMode=allowlist\nallowedCommands=say\n' > config/mc-sync.properties
timeout 60 java -cp "$cp" net.minecraft.server.MinecraftServer < console > printed &
exec 3> console
printf 'join Alex\nchat Alex hello there\ndeath Alex fell\nadvancement Alex minecraft:story/root\nquit Alex\n' >&3
T=wrong
api() { curl -s -w " %{http_code}\n" -H "Authorization: Bearer $T" -d "$2" localhost:25580/$1; }
for i in $(seq 50); do api events > got && break; sleep 0.2; done
sleep 1; T=t0k
{ api events; api events; api command 'op Alex'; api broadcast 'Hi all'; api command 'say hi'; } >> got
exec 3>&-; wait; cat printed >> got
cat > expected <<'END'
Wrong API token. 403
PlayerJoinEvent[playerName=Alex]
ChatEvent[username=Alex, message=hello there]
PlayerDeathEvent[playerName=Alex, deathMessage=Alex fell]
PlayerAdvancementDoneEvent[playerName=Alex, advancementKey=minecraft:story/root]
PlayerQuitEvent[playerName=Alex]
 200
 200
Refused: /command op Alex 403
Done. 200
Done. 200
[to all players] Hi all
[console] /say hi
END
if diff expected got; then echo '1 passed, 0 failed'; else echo '0 passed, 1 failed'; exit 1; fi
