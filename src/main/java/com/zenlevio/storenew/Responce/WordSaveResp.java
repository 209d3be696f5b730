package com.zenlevio.storenew.Responce;

/**
 * The reply of a word save or a registration: "Response" holds one String, as in StringResp.
 */
public class WordSaveResp extends StringResp {
}
