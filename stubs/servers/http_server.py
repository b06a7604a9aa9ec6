#!/usr/bin/python3
"""Stand-in for the lab's web server (order check, upload check, update server), on loopback.

Serves the files of the root folder with Content-Length (basic/download/Downloader needs it), and
answers the two order checks from their queries (OrderExporter.buildQueryString: file, size and
the order data):
  /check?file=<name>&size=<n>&...        before the upload: the pass token (Path.tokenCheckOrder,
                                         "CHECK_OK") if the file is an order file (.cco) with a
                                         size above 0, else CHECK_FAILED
  /uploadcheck?file=<name>&size=<n>&...  after the upload: 200 "OK" if the FTP stand-in's folder
                                         (--ftp-root) holds the file with that size, else 409
                                         "FAILED"
Each request line is appended to the log file, so a test can see which checks the program sent.
Missing files of the root are created:
  update/updates.txt  the update catalogue (update/UpdateCatalog): response code, then one
                      version per line, oldest first, no line end after the last one
  update/upd-<v>.zip  the update to the newest version; it holds update-<v>.txt

  http_server.py --root DIR [--host 127.0.0.1] [--port 8080] [--log FILE]
                 [--versions 2.0.0,2.0.1] [--token CHECK_OK] [--ftp-root /tmp/cc-ftp]

Port 8080 is the one res/install/user.properties names (updateURL, uploadURLCheck, templateURL).
With --port 0 the system picks a free port. Once the server listens, it prints its port as the
first line on stdout, so a test that starts it knows where and when to connect.
"""
import argparse
import functools
import os
import zipfile
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def prepare(root, versions):
    os.makedirs(os.path.join(root, "update"), exist_ok=True)
    defaults = {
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
    token = None
    ftp_root = None

    def do_GET(self):
        url = urlsplit(self.path)
        fields = {k: v[0] for k, v in parse_qs(url.query).items()}
        name = os.path.basename(fields.get("file", ""))
        size = fields.get("size", "")
        if url.path == "/check":
            ok = name.endswith(".cco") and size.isdigit() and int(size) > 0
            self.answer(200, LoggingHandler.token if ok else "CHECK_FAILED")
        elif url.path == "/uploadcheck":
            path = os.path.join(LoggingHandler.ftp_root, name)
            ok = name != "" and os.path.isfile(path) and str(os.path.getsize(path)) == size
            self.answer(200 if ok else 409, "OK" if ok else "FAILED")
        else:
            SimpleHTTPRequestHandler.do_GET(self)

    def answer(self, code, text):
        body = (text + "\n").encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "text/plain")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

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
    parser.add_argument("--ftp-root", default="/tmp/cc-ftp")
    args = parser.parse_args()

    root = os.path.abspath(args.root)
    prepare(root, [v.strip() for v in args.versions.split(",") if v.strip()])
    LoggingHandler.log_path = args.log
    LoggingHandler.token = args.token
    LoggingHandler.ftp_root = os.path.abspath(args.ftp_root)
    handler = functools.partial(LoggingHandler, directory=root)
    server = ThreadingHTTPServer((args.host, args.port), handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
