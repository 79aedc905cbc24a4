package com.selvarel.aaa.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): starts the server stand-in, launches the app's launcher activity
 * under Robolectric and plays the commands file named by -Dcommands, printing the screen after each.
 * Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("commands");
        // Read a line at a time, so the file may be a pipe fed while the app runs (e.g. an SMS code
        // read from the output).
        BufferedReader commands = file == null ? new BufferedReader(new StringReader(""))
                : Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8);
        Phone phone = new Phone();
        // The user allows the camera when the scan screen asks for it, and file access; the storage
        // is mounted, with the free space of the disk under it.
        org.robolectric.Shadows.shadowOf(phone.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        int blocks = (int) Math.min(Integer.MAX_VALUE, storage.getUsableSpace() / org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE);
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, blocks, blocks, blocks);
        try {
            phone.start();
            System.out.println("== start");
            phone.print(System.out);
            for (String line = commands.readLine(); line != null; line = commands.readLine()) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("== " + line);
                try {
                    play(phone, line);
                } catch (RuntimeException e) {
                    System.out.println("!! " + e.getMessage());
                }
                phone.print(System.out);
            }
        } finally {
            phone.stop();
        }
    }

    private static void play(Phone phone, String line) {
        String[] word = line.split("\\s+", 3);
        switch (word[0]) {
            case "tap":
                phone.tap(word[1]);
                break;
            case "type":
                phone.type(word[1], word.length > 2 ? word[2] : "");
                break;
            case "item":
                phone.item(word[1], Integer.parseInt(word[2]));
                break;
            case "page":
                phone.page(word[1], Integer.parseInt(word[2]));
                break;
            case "button":
                phone.button(line.substring("button".length()).trim());
                break;
            case "back":
                phone.back();
                break;
            case "wait":
                phone.waitFor(Long.parseLong(word[1]));
                break;
            case "scan":
                phone.scan(word[1]);
                break;
            case "start":
                // the app's icon tapped again (a later start: the app's data stays)
                phone.start();
                break;
            case "signin":
                // the phone's WeChat/QQ app signs in as the user NAME (GENDER 男/女 if given)
                com.umeng.socialize.UMShareAPI.userName = word[1];
                com.umeng.socialize.UMShareAPI.userGender = word.length > 2 ? word[2] : null;
                break;
            case "picture":
                phone.picture(word[1]);
                break;
            case "push":
                phone.push(line.substring("push".length()).trim());
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + word[0]);
        }
    }
}
