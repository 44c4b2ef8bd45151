/*
 * Binds BluetoothDevice rows for a RecyclerView from lists handed to ListAdapter. DiffUtil matches
 * old and new rows by hardware address, so only rows that changed are rebound. Each holder gets
 * its click listener once, in onCreateViewHolder, and looks up the device only when tapped, so a
 * recycled holder never needs a new listener.
 */
package devicelist

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemClassicDeviceBinding

/**
 * Bluetooth device list: shows each device's name and address; a tap hands the device to onSelect.
 */
class DeviceAdapter(
    private val onSelect: (BluetoothDevice) -> Unit
) : ListAdapter<BluetoothDevice, DeviceAdapter.DeviceViewHolder>(object : DiffUtil.ItemCallback<BluetoothDevice>() {
    override fun areItemsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice) = oldItem.address == newItem.address
    override fun areContentsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice) = oldItem == newItem
}) {

    class DeviceViewHolder(val binding: ItemClassicDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val holder = DeviceViewHolder(ItemClassicDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            // The position is read at tap time because rows may have moved since binding. A tap on
            // a row being removed yields NO_POSITION and is dropped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onSelect(getItem(pos))
        }
        return holder
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.binding.tvDeviceName.text = device.name
        holder.binding.tvDeviceAddress.text = device.address
    }
}
