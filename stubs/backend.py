#!/usr/bin/env python3
"""Stand-in for the app's backend, for tries and the start; it listens on 127.0.0.1 only.
Usage: backend.py PORT VERSION IS_DISMISS APK_FILE
GET .../name/jet answers {"version": VERSION, "isDismiss": IS_DISMISS}, GET .../jet.apk serves
APK_FILE, and every PUT (messenger data, push token) is printed and answered 200."""
import http.server, json, sys

port, version, dismiss, apk = int(sys.argv[1]), sys.argv[2], sys.argv[3] == "true", sys.argv[4]


class Backend(http.server.BaseHTTPRequestHandler):
    def answer(self, code, body=b""):
        self.send_response(code)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path.endswith("/name/jet"):
            self.answer(200, json.dumps({"version": version, "isDismiss": dismiss}).encode())
        elif self.path.endswith("/jet.apk"):
            with open(apk, "rb") as f:
                self.answer(200, f.read())
        else:
            self.answer(404)

    def do_PUT(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        print("PUT", self.path, body.decode(), flush=True)
        self.answer(200)


http.server.HTTPServer(("127.0.0.1", port), Backend).serve_forever()
