#!/usr/bin/python3
"""Stand-in for the lab's web server (order check, upload check, update server), on loopback.

Serves the files of the root folder with Content-Length (basic/download/Downloader needs it); the
query of a request is ignored, so the file "check" answers every order check. Each request line
is appended to the log file, so a test can see which checks the program sent. Missing files of
the root are created:
  check               the pass token of the order check (Path.tokenCheckOrder, "CHECK_OK")
  uploadcheck         the answer to the check after an upload
  update/updates.txt  the update catalogue (update/UpdateCatalog): response code, then one
                      version per line, oldest first, no line end after the last one
  update/upd-<v>.zip  the update to the newest version; it holds update-<v>.txt

  http_server.py --root DIR [--host 127.0.0.1] [--port 8080] [--log FILE]
                 [--versions 2.0.0,2.0.1] [--token CHECK_OK]

Port 8080 is the one res/install/user.properties names (updateURL, uploadURLCheck, templateURL).
With --port 0 the system picks a free port. Once the server listens, it prints its port as the
first line on stdout, so a test that starts it knows where and when to connect.
"""
import argparse
import functools
import os
import zipfile
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer


def prepare(root, versions, token):
    os.makedirs(os.path.join(root, "update"), exist_ok=True)
    defaults = {
        "check": token + "\n",
        "uploadcheck": "OK\n",
        os.path.join("update", "updates.txt"): "0\n" + "\n".join(versions),
    }
    for name, text in defaults.items():
        path = os.path.join(root, name)
        if not os.path.exists(path):
            with open(path, "w", newline="\n") as f:
                f.write(text)
    newest = versions[-1]
    archive = os.path.join(root, "update", "upd-%s.zip" % newest)
    if not os.path.exists(archive):
        with zipfile.ZipFile(archive, "w") as z:
            z.writestr("update-%s.txt" % newest, "CreativCenter update to version %s\n" % newest)


class LoggingHandler(SimpleHTTPRequestHandler):
    log_path = None

    def log_message(self, format, *args):
        line = "%s %s\n" % (self.log_date_time_string(), format % args)
        if LoggingHandler.log_path:
            with open(LoggingHandler.log_path, "a") as f:
                f.write(line)
        else:
            SimpleHTTPRequestHandler.log_message(self, format, *args)


def main():
    parser = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    parser.add_argument("--root", required=True)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--log", default=None)
    parser.add_argument("--versions", default="2.0.0,2.0.1")
    parser.add_argument("--token", default="CHECK_OK")
    args = parser.parse_args()

    root = os.path.abspath(args.root)
    prepare(root, [v.strip() for v in args.versions.split(",") if v.strip()], args.token)
    LoggingHandler.log_path = args.log
    handler = functools.partial(LoggingHandler, directory=root)
    server = ThreadingHTTPServer((args.host, args.port), handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
