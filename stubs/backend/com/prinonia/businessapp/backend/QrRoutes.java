package com.prinonia.businessapp.backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The endpoints of the agent's QR code. operations/qr-code answers, for the logged-in wallet whose
 * number the request names, the address of its QR image; qr/NUMBER.png serves that image, a QR code
 * of the wallet number drawn as a PNG. operations/qr-data reads a scanned wallet QR code, whose address
 * (https://qr.wallet.example/NUMBER) names the wallet, for the logged-in agent: the wallet's number.
 */
final class QrRoutes implements Backend.Routes {

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (path.equals("/operations/qr-code")) {
            Backend.Wallet wallet = backend.session(request);
            if (wallet == null) {
                return backend.error(401, "UNAUTHORIZED", "Log in first");
            }
            if (!wallet.number.equals(Backend.normalize(Backend.text(body, "msisdn")))) {
                return backend.error(403, "FORBIDDEN", "Not this session's wallet");
            }
            JsonObject out = new JsonObject();
            out.addProperty("qrCodeUrl", backend.url() + "qr/" + wallet.number + ".png");
            out.addProperty("updateTime", Instant.now().toString());
            return backend.ok(out);
        }
        if (path.equals("/operations/qr-data")) {
            if (backend.session(request) == null) {
                return backend.error(401, "UNAUTHORIZED", "Log in first");
            }
            String content = String.valueOf(Backend.text(body, "qrContent"));
            if (!content.matches("https://qr\\.wallet\\.example/[0-9]{11}")) {
                return backend.error(400, "INVALID_QR", "Not a wallet QR code");
            }
            JsonObject out = new JsonObject();
            out.addProperty("statusCode", "0000");
            out.addProperty("walletId", content.substring(content.lastIndexOf('/') + 1));
            out.addProperty("qrType", "WALLET");
            out.addProperty("updateTime", Instant.now().toString());
            return backend.ok(out);
        }
        if (path.startsWith("/qr/") && path.endsWith(".png")) {
            String number = path.substring("/qr/".length(), path.length() - ".png".length());
            if (!number.matches("[0-9]{11}")) {
                return backend.error(404, "NOT_FOUND", "No QR code for " + number);
            }
            try {
                BitMatrix matrix = new QRCodeWriter().encode(number, BarcodeFormat.QR_CODE, 168, 168);
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(png(matrix)));
            } catch (WriterException e) {
                return backend.error(500, "QR_FAILED", e.getMessage());
            }
        }
        return null;
    }

    /** The matrix as an 8-bit greyscale PNG: black modules on white. */
    private static byte[] png(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(matrix.get(x, y) ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(chunk, 0, deflater.deflate(chunk));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        writeChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0).array());
        writeChunk(out, "IDAT", compressed.toByteArray());
        writeChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
