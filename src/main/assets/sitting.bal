# sitting: the reading settings (setti): Arabic font, colour and size; translation font, colour and size;
# the times of the two Quran reminders (dip positions at the top; the script places the rest).
lbltext|Label|||width=300|height=60|text=بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ|gravity=center
spinner1|Spinner|||width=140|height=44
spinner2|Spinner|||width=140|height=44
seekbar1|SeekBar|||width=280|height=30
panel1|Panel|||top=0|width=300|height=2|color=#FF00796B
label3|Label|||width=300|height=50|text=به نام خداوند بخشنده مهربان|gravity=center
spinner3|Spinner|||width=140|height=44
spinner4|Spinner|||width=140|height=44
seekbar2|SeekBar|||width=280|height=30
bsave|Button|||width=160|height=50|text=ذخیره|tag=bsave
txtreminder1|EditText|||left=170|top=10|width=140|height=44|textsize=14|hint=یادآور قرآن ۱ (08:30)|gravity=center
txtreminder2|EditText|||left=10|top=10|width=140|height=44|textsize=14|hint=یادآور قرآن ۲ (20:00)|gravity=center
