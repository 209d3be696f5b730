package com.zenlevio.storenew.Responce;

/**
 * Base of every reply wrapper. Each subclass maps the "Response" key of the server's JSON.
 */
public class APIResponse {
}
