/*
 * Simulates a measuring device on the device side of the app's framed protocol. Frames reach
 * fromPhone either directly or from attach's reader thread, which cuts a byte stream into frames
 * by the length byte. One single-thread worker runs receive, command, blank, measurements and
 * drops one at a time in arrival order. receive checks the head and checksum, acknowledges BLE
 * frames and joins split ones, command dispatches on the command byte, and blank chooses its
 * answer from the current state. Replies are framed by reply and frame and sent through the Link
 * that setLink or attach installs, while the public fields hold readings and settings that a test
 * sets or reads.
 */
package com.ellelor.communication.base;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/*
 * Stands in for one of the measuring devices (blood pressure monitor, scale, oximeter, activity
 * tracker). It is no rebuild of a device: it answers the frames of the app's own instruction sets
 * (communication/ins) with the readings the run gives it (fields below), over Classic Bluetooth
 * streams (attach) or BLE (the test tree's BleRadio, through Robolectric's BLE shadows).
 */
public class StandInDevice {

    /** Delivers a frame to the phone. */
    public interface Link {
        void toPhone(byte[] frame);
    }

    public final String type;
    public final String name;
    /** Address with colons, as the radio reports it. */
    public final String mac;
    public final byte deviceType;
    public final boolean ble;
    /** The type name the device's identify key is made from. */
    public String cipherName;
    public String firmware = "100";
    public String hardware = "100";
    public int battery = 80;
    public int userId;
    /** The digits a tracker shows on its screen (0x09), for the user to type in. */
    public String shown = "";
    /** The arm angle a BP7 reports before measuring, in degrees. */
    public int angle = 20;
    /** Stored records the device hands over when asked (layout of the device's instruction set). */
    public byte[] history = new byte[0];
    /** The live values sent before a result, one frame each. */
    public byte[][] live = new byte[0][];
    /** The result of a measurement. */
    public byte[] result = new byte[0];
    /** Activity, sleep and swim records of a tracker. */
    public byte[] activity = new byte[0];
    public byte[] sleep = new byte[0];
    public byte[] swim = new byte[0];
    /** A tracker's sleep alarms by index: index, hour, minute, on, week days, snooze. */
    public final java.util.Map<Integer, byte[]> alarms = new java.util.concurrent.ConcurrentHashMap<Integer, byte[]>();
    /** A tracker's activity reminder as 0xaa writes it: the interval in minutes (two bytes), on. */
    public final byte[] reminder = new byte[3];
    /** A tracker's picture number (0x11 sets it, 0x10 reads it). */
    public int picture;
    /** A tracker's swim settings: swimming on, pool length (m), swim goal in minutes (two bytes). */
    public final byte[] swimSettings = {0, 25, 0, 30};
    /** Firmware blocks received in an upgrade. */
    public int blocksReceived;
    /** Stop a measurement after this many live frames, as if the link dropped; -1 for never. */
    public int dropAfterLive = -1;

    private String pendingFirmware;
    private Link link;
    private Runnable onDrop;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private byte[] challenge = new byte[0];
    private int seq;
    private final ByteArrayOutputStream split = new ByteArrayOutputStream();

    private static final int NEW = 0, IDENTIFIED = 1, FUNCTION = 2, OFFLINE_ASKED = 3, CONNECTED = 4, MEASURING = 5,
            ANGLE = 6, MEASURED = 7;
    private volatile int state = NEW;
    /**
     * An HS5 on Wi-Fi (UDP frames through fromPhone and setLink; a BP3 on USB is served by attach):
     * the phone's frames end with the phone's MAC; the device's own frames count up.
     */
    private final boolean wifi;

    public StandInDevice(String type, String name, String mac) {
        this.type = type;
        this.name = name;
        this.mac = mac;
        this.cipherName = type;
        wifi = type.equals("HS5");
        if (type.startsWith("AM")) {
            deviceType = (byte) 0xAA;
        } else if (type.equals("PO3")) {
            deviceType = (byte) 0xAC;
        } else if (type.startsWith("HS4")) {
            deviceType = (byte) 0xA6;
        } else if (type.equals("HS3")) {
            deviceType = (byte) 0xA3;
        } else if (type.equals("HS5")) {
            deviceType = (byte) 0xA9;
        } else {
            deviceType = (byte) 0xA1;
        }
        ble = type.startsWith("AM") || type.equals("PO3") || type.equals("HS4") || type.equals("BP3L");
        if (deviceType == (byte) 0xA1 && !ble) {
            // the Classic Bluetooth monitors are keyed by this name
            cipherName = "BPweixin";
        }
    }

    public void setLink(Link link, Runnable onDrop) {
        this.link = link;
        this.onDrop = onDrop;
    }

    /** Serves a Classic Bluetooth socket: reads the phone's frames, answers on the other stream. */
    public void attach(final InputStream fromPhone, final OutputStream toPhone) {
        setLink(new Link() {
            @Override
            public void toPhone(byte[] frame) {
                try {
                    toPhone.write(frame);
                    toPhone.flush();
                } catch (IOException e) {
                    // link gone
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                try {
                    toPhone.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        });
        Thread reader = new Thread("stand-in " + name) {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                int length = 0;
                while (!worker.isShutdown()) {
                    int read;
                    try {
                        read = fromPhone.read(buffer, length, buffer.length - length);
                    } catch (IOException e) {
                        // a pipe whose last writer thread ended: wait for the next writer
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException stop) {
                            return;
                        }
                        continue;
                    }
                    if (read < 0) {
                        return;
                    }
                    length += read;
                    while (length >= 2 && length >= (buffer[1] & 0xff) + 3) {
                        int frameLength = (buffer[1] & 0xff) + 3;
                        fromPhone(Arrays.copyOf(buffer, frameLength));
                        System.arraycopy(buffer, frameLength, buffer, 0, length - frameLength);
                        length -= frameLength;
                    }
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    /** The link drops, as when the device is switched off or goes out of range. */
    public void drop() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                state = NEW;
                if (onDrop != null) {
                    onDrop.run();
                }
            }
        });
    }

    /** A measurement started on the device itself: stepping on the scale, a finger in the oximeter. */
    public void measure() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                runMeasurement();
            }
        });
    }

    /** One frame from the phone (flag, sequence and checksum included). */
    public void fromPhone(final byte[] frame) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                receive(frame);
            }
        });
    }

    private void receive(byte[] frame) {
        int sum = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        if (frame[0] != (byte) 0xb0 || (byte) sum != frame[frame.length - 1]) {
            return;
        }
        seq = frame[3] & 0xff;
        if (ble) {
            if (frame.length == 6) {
                return; // the phone's acknowledgement
            }
            send(new byte[]{(byte) 0xa0, 3, (byte) 0xa0, (byte) (seq + 1), deviceType,
                    (byte) (0xa0 + seq + 1 + deviceType)});
            int flag = frame[2] & 0xff;
            if (flag != 0) {
                // one frame of a split command: the device type, then a part of the command
                split.write(frame, 5, frame.length - 6);
                if ((flag & 0x0f) == 0) {
                    byte[] command = split.toByteArray();
                    split.reset();
                    byte[] payload = new byte[command.length + 1];
                    payload[0] = deviceType;
                    System.arraycopy(command, 0, payload, 1, command.length);
                    command(payload);
                }
                return;
            }
        } else if (frame[2] == (byte) 0xa0) {
            return; // the phone's acknowledgement
        }
        // over Wi-Fi the phone's MAC follows the command, except in the search
        command(Arrays.copyOfRange(frame, 4, frame.length - (wifi && frame[5] != (byte) 0xd0 ? 7 : 1)));
    }

    private void command(byte[] payload) {
        if (payload.length == 0) {
            blank();
            return;
        }
        int command = payload[1] & 0xff;
        byte[] data = Arrays.copyOfRange(payload, 2, payload.length);
        switch (command) {
            case 0xfa:
                challenge = data;
                byte[] answer = new byte[data.length];
                byte[] key = cipherName.getBytes();
                for (int i = 0; i < data.length; i++) {
                    answer[i] = (byte) (data[i] ^ (key[i % key.length] + i));
                }
                reply(0xfb, answer);
                break;
            case 0xfc:
                boolean ok = Arrays.equals(data, challenge);
                if (ok) {
                    state = IDENTIFIED;
                }
                reply(ok ? 0xfd : 0xfe);
                break;
            case 0x10:
                if (deviceType == (byte) 0xAA) {
                    reply(0x10, new byte[]{(byte) picture});
                    break;
                }
                // a monitor's version
            case 0xf0:
                reply(command, (firmware + hardware).getBytes());
                if (command == 0x10) {
                    state = CONNECTED;
                }
                break;
            case 0xd0:
                // the answer to the phone's Wi-Fi search: the device's details, its address, its MAC
                byte[] details = new byte[128];
                Arrays.fill(details, 0, 118, (byte) ' '); // text fields padded with spaces
                copy("StandIn " + type, details, 0);
                copy(name, details, 16);
                copy(firmware + hardware + "StandIn", details, 32);
                copy(type, details, 54);
                System.arraycopy(new byte[]{127, 0, 0, 1}, 0, details, 118, 4);
                for (int i = 0; i < 6; i++) {
                    details[122 + i] = (byte) Integer.parseInt(mac.substring(i * 3, i * 3 + 2), 16);
                }
                reply(0xd0, details);
                break;
            case 0x20:
                Calendar now = Calendar.getInstance();
                reply(0x20, new byte[]{(byte) battery, (byte) (now.get(Calendar.YEAR) - 2000),
                        (byte) (now.get(Calendar.MONTH) + 1), (byte) now.get(Calendar.DAY_OF_MONTH),
                        (byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE),
                        (byte) now.get(Calendar.SECOND)});
                break;
            case 0x21:
                state = type.equals("BP3M") ? CONNECTED : FUNCTION; // a BP3 keeps no readings to hand over
                reply(0x21, new byte[5]);
                break;
            case 0x40:
                reply(0x41, history);
                state = CONNECTED;
                break;
            case 0xa2:
                // a tracker counts its battery in tenths, less one (80 % is 7)
                reply(0xa2, new byte[]{(byte) (userId >> 24), (byte) (userId >> 16), (byte) (userId >> 8),
                        (byte) userId, (byte) (battery / 10 - 1)});
                break;
            case 0xa1:
                // reset: the tracker forgets its user, alarms and reminder
                userId = 0;
                alarms.clear();
                Arrays.fill(reminder, (byte) 0);
                reply(0xa1);
                break;
            case 0xa3:
                userId = ((data[0] & 0xff) << 24) + ((data[1] & 0xff) << 16) + ((data[2] & 0xff) << 8)
                        + (data[3] & 0xff);
                reply(0xa3);
                break;
            case 0x09:
                shown = "";
                for (byte digit : data) {
                    shown += digit;
                }
                reply(0x09);
                break;
            case 0xa4:
            case 0xba:
                state = CONNECTED;
                reply(command);
                break;
            case 0xac:
                reply(0xac, activity);
                break;
            case 0xb0:
                reply(0xb0, sleep);
                break;
            case 0x0a:
                reply(0x0a, swim);
                break;
            case 0xa5:
                // the user's details; the last but one is the swim goal
                swimSettings[2] = 0;
                swimSettings[3] = data[15];
                reply(0xa5);
                break;
            case 0xa8:
                alarms.put((int) data[0], new byte[]{data[0], data[1], data[2], data[4], data[3], data[5]});
                reply(0xa8);
                break;
            case 0xa9:
                alarms.remove((int) data[0]);
                reply(0xa9);
                break;
            case 0xa6:
                // which of the three alarm places hold an alarm
                reply(0xa6, new byte[]{(byte) (alarms.containsKey(1) ? 1 : 0), (byte) (alarms.containsKey(2) ? 1 : 0),
                        (byte) (alarms.containsKey(3) ? 1 : 0)});
                break;
            case 0xa7:
                if (alarms.containsKey((int) data[0])) {
                    reply(0xa7, alarms.get((int) data[0]));
                }
                break;
            case 0xaa:
                System.arraycopy(data, 0, reminder, 0, 3);
                reply(0xaa);
                break;
            case 0xb3:
                // the activity reminder: hour, minute, on
                int minutes = ((reminder[0] & 0xff) << 8) + (reminder[1] & 0xff);
                reply(0xb3, new byte[]{(byte) (minutes / 60), (byte) (minutes % 60), reminder[2]});
                break;
            case 0x11:
                if (deviceType == (byte) 0xAA) {
                    picture = data[0];
                    reply(0x11);
                }
                break;
            case 0x12:
                reply(0x12, swimSettings.clone());
                break;
            case 0x13:
                System.arraycopy(data, 0, swimSettings, 0, 4);
                reply(0x13);
                break;
            case 0xf1:
                reply(0xf1, new byte[]{(byte) (battery > 20 ? 1 : 0)});
                break;
            case 0xf2:
                // the firmware index: block count (2 bytes), then the version as three digits
                pendingFirmware = new String(data, 2, 3);
                blocksReceived = 0;
                reply(0xf2);
                break;
            case 0xf3:
                blocksReceived++;
                reply(0xf3, new byte[]{data[0], data[1]});
                break;
            case 0xf4:
                firmware = pendingFirmware;
                reply(0xf4, new byte[]{1});
                break;
            default:
                break;
        }
    }

    /** A command whose bytes the instruction set sends empty: what it is follows from the state. */
    private void blank() {
        switch (state) {
            case NEW:
                // text fields padded with spaces; the versions as one number a digit
                byte[] idps = new byte[63];
                Arrays.fill(idps, (byte) ' ');
                copy("BP", idps, 0);
                copy(name, idps, 16);
                for (int i = 0; i < 3; i++) {
                    idps[32 + i] = (byte) (firmware.charAt(i) - '0');
                    idps[35 + i] = (byte) (hardware.charAt(i) - '0');
                }
                copy("StandIn", idps, 38);
                copy(type + " 11070", idps, 54);
                reply(0xf0, idps);
                break;
            case IDENTIFIED:
                reply(0x20, new byte[]{(byte) battery});
                break;
            case FUNCTION:
                int count = history.length / 8;
                reply(0x40, new byte[]{0, (byte) count});
                state = count == 0 ? CONNECTED : OFFLINE_ASKED;
                break;
            case OFFLINE_ASKED:
                byte[] records = new byte[2 + history.length];
                System.arraycopy(history, 0, records, 2, history.length);
                reply(0x41, records);
                state = CONNECTED;
                break;
            case CONNECTED:
                if (type.equals("BP7")) {
                    // a BP7 first reports how the arm is held; the app's answer starts it
                    state = ANGLE;
                    reply(0x3a, new byte[]{(byte) angle, 0});
                } else {
                    runMeasurement();
                }
                break;
            case ANGLE:
                // the app's answer to the angle: a good one starts the measurement, a bad one
                // asks for the angle again
                if (angle >= 10 && angle < 30) {
                    runMeasurement();
                } else {
                    reply(0x3a, new byte[]{(byte) angle, 0});
                }
                break;
            case MEASURING:
                state = CONNECTED; // interrupted
                break;
            case MEASURED:
                state = CONNECTED; // the phone's stop as its measure screen closes after the result
                break;
            default:
                break;
        }
    }

    private void runMeasurement() {
        state = MEASURING;
        if (deviceType == (byte) 0xA1) {
            reply(0x30);
            pause(1000); // zeroing the cuff takes a moment, as on a monitor
            reply(0x32);
        }
        int liveCommand = deviceType == (byte) 0xA1 ? 0x3e : 0x30;
        for (int i = 0; i < live.length; i++) {
            if (i == dropAfterLive) {
                state = NEW;
                if (onDrop != null) {
                    onDrop.run();
                }
                return;
            }
            pause(100);
            if (state != MEASURING) {
                return;
            }
            reply(liveCommand, live[i]);
        }
        pause(100);
        if (state != MEASURING) {
            return;
        }
        int resultCommand = deviceType == (byte) 0xA1 ? 0x36 : (deviceType == (byte) 0xAC ? 0x33 : 0x36);
        reply(resultCommand, result);
        state = deviceType == (byte) 0xA1 ? MEASURED : CONNECTED;
    }

    private static void pause(long ms) {
        try {
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void copy(String text, byte[] target, int at) {
        byte[] bytes = text.getBytes();
        System.arraycopy(bytes, 0, target, at, Math.min(bytes.length, target.length - at));
    }

    private void reply(int command) {
        reply(command, new byte[0]);
    }

    /** Frames a reply: head 0xa0, length, flag, sequence, device type, command, data, checksum. */
    private void reply(int command, byte[] data) {
        byte[] content = new byte[1 + data.length];
        content[0] = (byte) command;
        System.arraycopy(data, 0, content, 1, data.length);
        if (!ble || content.length <= 14) {
            send(frame(0, content));
            return;
        }
        int frames = (content.length + 13) / 14;
        for (int i = 0; i < frames; i++) {
            byte[] part = Arrays.copyOfRange(content, i * 14, Math.min(content.length, (i + 1) * 14));
            send(frame(((frames - 1) << 4) | (frames - 1 - i), part));
        }
    }

    private byte[] frame(int flag, byte[] content) {
        byte[] frame = new byte[content.length + 6];
        frame[0] = (byte) 0xa0;
        frame[1] = (byte) (frame.length - 3);
        frame[2] = (byte) flag;
        frame[3] = (byte) (wifi ? ++seq : seq + 1);
        frame[4] = deviceType;
        System.arraycopy(content, 0, frame, 5, content.length);
        int sum = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    private void send(byte[] frame) {
        if (deviceType == (byte) 0xAA) {
            pause(20); // a tracker's frame reaches the phone in a later connection event, not at once
        }
        if (link != null) {
            link.toPhone(frame);
        }
    }
}
