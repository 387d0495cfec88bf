/*
 * Wraps an atomic file whose first byte holds a format version: reading a non-empty file loads
 * that byte into the shared version field, and starting a write emits the current field value
 * first. Set the version before startWriteStream, and read the version only after openReadStream.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import androidx.core.util.AtomicFile;

import dagger.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AuthFile extends AtomicFile implements Lazy<AuthFile> {
    /**
     * Stays 0 until a non-empty file is read or setVersion is called.
     */
    private int version = 0;

    public AuthFile(File baseName) {
        super(baseName);
    }

    FileInputStream openReadStream() throws IOException {
        FileInputStream fis = super.openRead();

        // the first byte of a non-empty file holds its version
        if (fis.getChannel().size() > 0) {
            // Consuming the byte here leaves the caller's stream at the start of the payload.
            version = fis.read();
        }
        return fis;
    }

    FileOutputStream startWriteStream() throws IOException {
        FileOutputStream fos = super.startWrite();
        // FileOutputStream.write(int) keeps only the low 8 bits, so only versions 0 to 255
        // round-trip; 256 would be read back as 0.
        fos.write(version);
        return fos;
    }

    int getVersion() {
        return version;
    }

    void setVersion(int version) {
        this.version = version;
    }

    @Override
    public AuthFile get() {
        // Lets the file be handed wherever a Lazy is expected, with no deferred creation.
        return this;
    }
}
