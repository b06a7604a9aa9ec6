#!/bin/sh
# Registers the stand-in for the host's web browser, mail program and file manager (url-handler.desktop →
# url-handler.sh) as the default handler of x-scheme-handler/http, https, mailto and of folders (inode/directory)
# for the current user, the way a desktop does:
# the entry goes to $XDG_DATA_HOME/applications, the defaults to mimeapps.list in $XDG_CONFIG_HOME (and, for older
# GLib, in $XDG_DATA_HOME/applications). Without those variables the XDG defaults ~/.local/share and ~/.config are
# used. Programs started afterwards with the same XDG_* variables (GIO, so SWT's Program.launch) run the stand-in.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
data="${XDG_DATA_HOME:-$HOME/.local/share}"
config="${XDG_CONFIG_HOME:-$HOME/.config}"
id=creativcenter-url-standin.desktop

chmod +x "$here/url-handler.sh"
mkdir -p "$data/applications" "$config"
sed "s|@HANDLER@|$here/url-handler.sh|" "$here/url-handler.desktop" > "$data/applications/$id"

# Sets the three schemes and folders to the stand-in in a mimeapps.list, keeping its other lines.
set_defaults() {
  list=$1
  [ -f "$list" ] || : > "$list"
  awk -v id="$id" '
    function ours() {
      print "x-scheme-handler/http=" id
      print "x-scheme-handler/https=" id
      print "x-scheme-handler/mailto=" id
      print "inode/directory=" id
    }
    /^\[/ { if (indef && !done) { ours(); done = 1 } indef = ($0 == "[Default Applications]") }
    indef && /^(x-scheme-handler\/(http|https|mailto)|inode\/directory)=/ { next }
    { print }
    indef && $0 == "[Default Applications]" { ours(); done = 1 }
    END { if (!done) { print "[Default Applications]"; ours() } }
  ' "$list" > "$list.tmp"
  mv "$list.tmp" "$list"
}
set_defaults "$config/mimeapps.list"
set_defaults "$data/applications/mimeapps.list"

echo "registered $data/applications/$id (log: ${XDG_STANDIN_LOG:-/tmp/xdg-launched.txt})"
