#!/usr/bin/python3
"""Stand-in for the lab's FTP server (online order, ftp/transfer/FtpTransfer), on loopback.

Accepts the program's user "web2f2" with any password (the password is not read or logged) and
keeps every stored file in the root folder. Supports what the upload uses: SYST, TYPE I, PASV,
REST and STOR (a STOR after REST n writes from byte n on).

  ftp_server.py --root DIR [--host 127.0.0.1] [--port 21] [--cut-after BYTES]

--cut-after drops the connection (data and control) of the first upload once that many bytes have
arrived, so a test can interrupt an upload and resume it. Needs Debian's python3-pyftpdlib; port 21
needs root.
"""
import argparse
import os

from pyftpdlib.authorizers import AuthenticationFailed, DummyAuthorizer
from pyftpdlib.handlers import DTPHandler, FTPHandler
from pyftpdlib.servers import FTPServer

USER = "web2f2"


class AnyPasswordAuthorizer(DummyAuthorizer):
    """The program's user logs in with whatever password it sends."""

    def validate_authentication(self, username, password, handler):
        if username != USER:
            raise AuthenticationFailed("unknown user")


class CuttingDTPHandler(DTPHandler):
    """Data channel that can drop the first upload after a number of bytes."""

    cut_after = None

    def handle_read(self):
        DTPHandler.handle_read(self)
        limit = CuttingDTPHandler.cut_after
        if limit is not None and self.receive and self.tot_bytes_received >= limit:
            CuttingDTPHandler.cut_after = None
            cmd = self.cmd_channel
            self.close()
            cmd.close()

    # DTPHandler binds the read event straight to its own handle_read.
    handle_read_event = handle_read


def main():
    parser = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    parser.add_argument("--root", required=True, help="folder that keeps the stored files")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=21)
    parser.add_argument("--cut-after", type=int, default=None)
    args = parser.parse_args()

    os.makedirs(args.root, exist_ok=True)
    authorizer = AnyPasswordAuthorizer()
    authorizer.add_user(USER, "", os.path.abspath(args.root), perm="elradfmwMT")
    CuttingDTPHandler.cut_after = args.cut_after

    handler = FTPHandler
    handler.authorizer = authorizer
    handler.dtp_handler = CuttingDTPHandler
    handler.banner = "stand-in ftp server ready"
    handler.permit_foreign_addresses = False
    server = FTPServer((args.host, args.port), handler)
    server.serve_forever()


if __name__ == "__main__":
    main()
