package com.zennerix.module_community.data.response;

import java.io.Serializable;

/** Answer of the form-encoded publish call; the callers read nothing from it. */
public class PublishResponseDTO implements Serializable {
}
