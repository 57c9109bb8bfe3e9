/*
 * Callback that receives the tapped Channel, as SliderAdapter reports it.
 */
package com.zenromex.mahvarehamrah.interfaces;

import com.zenromex.mahvarehamrah.entities.Channel;

public interface IChanneclClick {
    void onChannelClick(Channel channel);
}
