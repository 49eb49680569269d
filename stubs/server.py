#!/usr/bin/env python3
"""Stand-in for the servers the app reads, which can't be reached here: the GK server
(http://gk-server.example/gk/gk.php), the store's app pages (https://play.google.com/store/apps/
details?id=...) and the push message's image host. The JVM reaches it as its HTTP and HTTPS proxy
(http.proxyHost/https.proxyHost = localhost, port 18080, as pom.xml sets). For HTTPS it answers CONNECT
and speaks TLS with a certificate for play.google.com that it makes at start (openssl), and writes
the PKCS12 trust store the JVM needs (keytool) to <tmp>/gk-stub/trust.p12, password changeit.

    python3 stubs/server.py [COMMAND ...]

With a command, it serves while the command runs, then stops and exits with the command's status.
"""
import os
import re
import ssl
import subprocess
import sys
import tempfile
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = 18080
STATE = os.path.join(tempfile.gettempdir(), "gk-stub")
TLS_HOST = "play.google.com"
# The version the store offers for each package it lists.
STORE_VERSIONS = {
    "com.gk.hindi.general.knowledge.current_affairs_gk_gk_second": "2.1",
    "gk.current_affairs_gk_gk.generalknowledge": "1.4",
}


def make_certificate():
    os.makedirs(STATE, exist_ok=True)
    cert, key, trust = (os.path.join(STATE, n) for n in ("cert.pem", "key.pem", "trust.p12"))
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", key,
                    "-out", cert, "-days", "3650", "-subj", "/CN=" + TLS_HOST,
                    "-addext", "subjectAltName=DNS:" + TLS_HOST],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if os.path.exists(trust):
        os.remove(trust)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "gk-stub", "-file", cert,
                    "-keystore", trust, "-storetype", "PKCS12", "-storepass", "changeit"],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context


class Handler(BaseHTTPRequestHandler):
    tls_context = None
    tunnel_host = None

    def log_message(self, format, *args):
        pass

    def do_CONNECT(self):
        host = self.path.split(":")[0]
        if host != TLS_HOST:
            self.send_error(404, "No such host here")
            return
        self.send_response(200, "Connection established")
        self.end_headers()
        # The requests that follow come through the tunnel, in TLS.
        self.connection = self.tls_context.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = self.connection.makefile("wb")
        self.tunnel_host = host
        self.close_connection = False

    def do_GET(self):
        url = urlsplit(self.path)
        host = url.hostname or self.tunnel_host or self.headers.get("Host", "")
        image = os.path.basename(url.path)
        if host == "gk-server.example" and url.path == "/gk/gk.php":
            self.reply(200, "application/json; charset=utf-8", self.read("gk-today.json"))
        elif host == TLS_HOST and url.path == "/store/apps/details":
            package = parse_qs(url.query).get("id", [""])[0]
            if package in STORE_VERSIONS:
                page = ('<html><body><h1>%s</h1><div itemprop="softwareVersion">%s</div>'
                        '</body></html>') % (package, STORE_VERSIONS[package])
                self.reply(200, "text/html; charset=utf-8", page.encode("utf-8"))
            else:
                self.reply(404, "text/plain", b"No such app")
        elif re.fullmatch(r"[\w.-]+\.png", image) and os.path.isfile(os.path.join(HERE, image)):
            self.reply(200, "image/png", self.read(image))
        else:
            self.reply(404, "text/plain", b"Not found")

    def read(self, name):
        with open(os.path.join(HERE, name), "rb") as f:
            return f.read()

    def reply(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def finish(self):
        super().finish()
        if self.tunnel_host:
            self.connection.close()


def main(command):
    Handler.tls_context = make_certificate()
    server = ThreadingHTTPServer(("localhost", PORT), Handler)
    server.daemon_threads = True
    if not command:
        print("stub server on localhost:%d" % PORT, flush=True)
        server.serve_forever()
        return 0
    threading.Thread(target=server.serve_forever, daemon=True).start()
    try:
        return subprocess.call(command)
    finally:
        server.shutdown()


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
