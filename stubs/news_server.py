#!/usr/bin/env python3
"""Replacement for the app's news server, which can't be had here.

Answers the four requests of Utils.Const from stubs/news.json, and serves any other GET path
as a file from stubs/ (the placeholder images that the data names).
Usage: python3 stubs/news_server.py [port]   (default 8080, the port of Const's base URL)
"""
import json
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "news.json"), encoding="utf-8") as f:
    DATA = json.load(f)
LISTS = {"/channel_list": "channel", "/paper_list": "paper"}
DETAILS = {"/channel_details": "channel", "/paper_details": "paper"}


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=HERE, **kwargs)

    def image(self, name):
        # An image in the data is a file name in stubs/; an empty one stays empty.
        return name and "http://%s/%s" % (self.headers["Host"], name)

    def answer(self, body):
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        kind = LISTS.get(self.path)
        if kind is None:
            return super().do_GET()
        rows = [{"id": e["id"], "name": e["name"], "thumb_img": self.image(e["thumb_img"]), "rank": e["rank"]}
                for e in DATA[kind]["entries"]]
        self.answer({"status": "true", "msg": DATA[kind]["msg"], "channel_list": rows})

    def do_POST(self):
        kind = DETAILS.get(self.path)
        if kind is None:
            return self.send_error(404)
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        for e in DATA[kind]["entries"]:
            if form.get("channel_id") == [e["id"]]:
                return self.answer({"status": "true", "name": e["name"], "nc_desc": e["nc_desc"],
                                    "grp_img": self.image(e["grp_img"]), "link": e["link"]})
        self.answer({"status": "false"})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
