/*
 * Keeps per-entity command strings in the entity's persistent NBT data, under a "trainercommands"
 * compound that holds one string list per command type, and turns those strings back into
 * CommandData objects. Each write or remove reads the current list through getCommands, builds a
 * new list and stores it over the old one, so entries keep their insertion order and a change to
 * one type leaves the other types untouched.
 */
package com.pixelmonmod.trainercommands.helpers;

import com.pixelmonmod.trainercommands.entities.CommandData;
import com.pixelmonmod.trainercommands.enums.EnumCommandFunction;
import com.pixelmonmod.trainercommands.enums.EnumCommandType;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;

public class StorageHelper {
	private static StorageHelper instance;

	/**
	 * Lazily creates the single shared instance; synchronized so that two threads calling it for
	 * the first time cannot build two.
	 */
	public static synchronized StorageHelper getInstance() {
		if (instance == null)
		{
			instance = new StorageHelper();
		}

		return instance;
	}

	/**
	 * Returns a new list on each call, empty when the type has no stored list; every entry comes
	 * back with the EXECUTE function and the requested type, whatever it was saved with.
	 */
	public ArrayList<CommandData> getCommands(Entity entity, EnumCommandType type)
	{
		ArrayList<CommandData> commandList = new ArrayList<CommandData>();
		CompoundNBT commands = entity.getPersistentData().func_74775_l("trainercommands");
		String typeTag = type.getNBTTagName();
		if (commands.func_74764_b(typeTag))
		{
			ListNBT tagList = commands.func_150295_c(typeTag, 8);
			for (int i = 0; i < tagList.size(); i++) {
				commandList.add(new CommandData(EnumCommandFunction.EXECUTE, type, tagList.func_150307_f(i)));
			}
		}
		return commandList;
	}

	public void writeCommand(Entity entity, CommandData data)
	{
		ListNBT tagList = new ListNBT();

		// Appends after the existing entries with no duplicate check, so writing the same command
		// twice stores it twice.
		ArrayList<CommandData> commandList = getCommands(entity, data.getType());
		commandList.add(data);

		for (CommandData cd : commandList) {
			tagList.add(StringNBT.func_229705_a_(cd.getCommandWithFlags()));
		}

		CompoundNBT entityData = entity.getPersistentData();
		CompoundNBT commandTag = entityData.func_74775_l("trainercommands");
		commandTag.func_218657_a(data.getType().getNBTTagName(), tagList);
		entityData.func_218657_a("trainercommands", commandTag);

		entity.getPersistentData().func_74775_l("trainercommands").func_218657_a(data.getType().getNBTTagName(), tagList);
	}

	public void removeCommand(Entity entity, CommandData data)
	{
		ListNBT tagList = new ListNBT();

		ArrayList<CommandData> commandList = getCommands(entity, data.getType());

		boolean changed = false;
		for (CommandData cd : commandList) {
			// Once changed is set, all later entries are kept, so only the first case-insensitive
			// match goes: removing "a" from [a, A, b] leaves [A, b]; with no match the list is
			// rewritten unchanged.
			if (changed || !cd.getCommandWithFlags().equalsIgnoreCase(data.getCommandWithFlags())) {
				tagList.add(StringNBT.func_229705_a_(cd.getCommandWithFlags()));
			} else {
				changed = true;
			}
		}

		CompoundNBT entityData = entity.getPersistentData();
		CompoundNBT commandTag = entityData.func_74775_l("trainercommands");
		commandTag.func_218657_a(data.getType().getNBTTagName(), tagList);
		entityData.func_218657_a("trainercommands", commandTag);
	}

	public void removeCommands(Entity entity, CommandData data)
	{
		// Only the type of data is used: that type's list is replaced by an empty one.
		ListNBT tagList = new ListNBT();
		CompoundNBT entityData = entity.getPersistentData();
		CompoundNBT commandTag = entityData.func_74775_l("trainercommands");
		commandTag.func_218657_a(data.getType().getNBTTagName(), tagList);
		entityData.func_218657_a("trainercommands", commandTag);
	}

	public void removeAllCommands(Entity entity){
		CompoundNBT entityData = entity.getPersistentData();
		// Drops the whole compound, which clears every command type at once.
		entityData.func_82580_o("trainercommands");
	}
}
