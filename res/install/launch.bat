#!/bin/sh
# Restart after an update (ExitHandler runs "cmd /c launch.bat" through the cmd stand-in).
exec java -cp "$CREATIVCENTER_CP" de.ixvadex.launcher.WindowsLauncher "$@" &
