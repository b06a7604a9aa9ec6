#!/bin/sh
# Stand-in for the host's web browser, mail program and file manager. The desktop entry url-handler.desktop
# (installed by register.sh) runs it for http:, https: and mailto: links and folders (file: URIs); it opens
# nothing, and appends each link it is handed, one per line, to the file named by $XDG_STANDIN_LOG (default
# /tmp/xdg-launched.txt).
log="${XDG_STANDIN_LOG:-/tmp/xdg-launched.txt}"
for url in "$@"; do
  printf '%s\n' "$url" >> "$log"
done
exit 0
