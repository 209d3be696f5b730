package com.zenlevio.storenew.entities;

/**
 * Gson model named only as an element type of a reply list; the app reads none of its fields.
 */
public class UploadedList {
}
