package com.torrevio.steel.enums;

/**
 * Command a scanned QR code asks to run on its peripheral; stored by name, named as the
 * SteelCommand it stands for.
 */
public enum QrCodeCommand {
    Impulse,
    Open,
    Activate,
    Deactivate
}
